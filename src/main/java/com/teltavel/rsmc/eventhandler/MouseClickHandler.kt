/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.teltavel.rsmc.eventhandler

object MouseClickHandler

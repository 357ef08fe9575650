/*
 * Holds a health name with its own owner and subscriber message keys.
 */
package com.teltavel.rsmc.skill.farming.health

class SimplePlantHealth(override val name: String, val ownerKey: String, val subscriberKey: String) : PlantHealth

package com.teltavel.rsmc.skill.farming.health

/** A plant's state; its owner gets "info.plant.owner_<name>", watching players "info.plant.subscriber_<name>". */
interface PlantHealth {
    val name: String
}

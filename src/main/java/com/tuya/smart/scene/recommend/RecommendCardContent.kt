package com.tuya.smart.scene.recommend

import com.tuya.smart.scene.model.RecommendScene

/** A recommendation card shows its name, look and parts. */
internal fun RecommendScene.sameCardAs(other: RecommendScene): Boolean =
    name == other.name && coverIcon == other.coverIcon && displayColor == other.displayColor &&
        background == other.background && conditions == other.conditions && actions == other.actions

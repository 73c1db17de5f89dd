package com.tuya.smart.scene.home

import com.tuya.smart.scene.model.NormalScene

/** A scene row shows the scene's name, look, state and parts, so any of them changing rebinds it. */
internal fun NormalScene.sameRowAs(other: NormalScene): Boolean =
    name == other.name && coverIcon == other.coverIcon && displayColor == other.displayColor &&
        isEnabled == other.isEnabled && outOfWork == other.outOfWork && isStickyOnTop == other.isStickyOnTop &&
        conditions == other.conditions && actions == other.actions

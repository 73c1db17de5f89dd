/*
 * Stand-in for the vendor's stencil library (not served): subscriber of PersonalInfoEventModel
 * (the user's personal information, e.g. the avatar, changed).
 */
package com.tuyasmart.stencil.event

import com.tuyasmart.stencil.event.type.PersonalInfoEventModel

interface PersonalInfoEvent {
    fun onEvent(event: PersonalInfoEventModel?)
}

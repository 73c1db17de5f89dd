/*
 * Stand-in for the vendor's stencil library (not served): the user's personal information changed.
 */
package com.tuyasmart.stencil.event.type

class PersonalInfoEventModel

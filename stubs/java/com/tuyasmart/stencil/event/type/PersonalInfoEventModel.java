/* SHELL */
package com.tuyasmart.stencil.event.type;

public class PersonalInfoEventModel {
}

/* SHELL */
package com.tuyasmart.stencil.event;

public class PersonalInfoEvent {
}

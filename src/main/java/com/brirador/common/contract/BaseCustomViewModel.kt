package com.brirador.common.contract

import java.io.Serializable

/**
 * Base of the beans the server answers with: each one can be stored and passed whole between
 * screens.
 */
open class BaseCustomViewModel : Serializable

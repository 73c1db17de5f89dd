package com.brirador.core.permission

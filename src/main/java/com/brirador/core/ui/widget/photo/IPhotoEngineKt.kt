package com.brirador.core.ui.widget.photo

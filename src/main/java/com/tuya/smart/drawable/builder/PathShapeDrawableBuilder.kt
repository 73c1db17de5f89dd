/*
 * Builds a ShapeDrawable that draws a Path, scaled from the path's standard width and height to
 * the requested intrinsic size. Set the path first, then width and height (or size), then call
 * build. If the path is missing or either size is not positive, build returns a bare ShapeDrawable
 * and never runs the custom callback.
 */
package com.tuya.smart.drawable.builder

import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape

class PathShapeDrawableBuilder {

    private var path: Path? = null

    /**
     * This is the coordinate space the path is drawn in. PathShape scales from it to the
     * drawable's bounds, so a path drawn in 0..100 fills any size unless other values are given.
     */
    private var pathStandardWidth = 100f

    private var pathStandardHeight = 100f

    /**
     * -1 marks the value as unset. build treats any value of zero or less the same way.
     */
    private var width: Int = -1

    private var height: Int = -1

    fun path(path: Path, pathStandardWidth: Float, pathStandardHeight: Float): PathShapeDrawableBuilder {
        this.path = path
        this.pathStandardWidth = pathStandardWidth
        this.pathStandardHeight = pathStandardHeight
        return this
    }

    fun width(width: Int): PathShapeDrawableBuilder {
        this.width = width
        return this
    }

    fun height(height: Int): PathShapeDrawableBuilder {
        this.height = height
        return this
    }

    fun size(size: Int): PathShapeDrawableBuilder {
        return width(size).height(size)
    }

    fun build(custom: ((ShapeDrawable) -> Unit)? = null): ShapeDrawable {
        val shapeDrawable = ShapeDrawable()
        if (path == null || width <= 0 || height <= 0) {
            return shapeDrawable
        }
        shapeDrawable.let {
            val pathShape = PathShape(path!!, pathStandardWidth, pathStandardHeight)
            it.shape = pathShape
            it.intrinsicWidth = width
            it.intrinsicHeight = height
        }
        // The callback runs last, so it can change shape, paint or size after the defaults above
        // are applied.
        if (custom != null) {
            custom(shapeDrawable)
        }
        return shapeDrawable
    }

}

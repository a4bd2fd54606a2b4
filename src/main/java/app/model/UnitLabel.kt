/*
 * Holds the type and unit strings, while view_img is only a constructor parameter.
 */
package app.model

class UnitLabel(
    @JvmField val type: String,
    @JvmField val unit: String,
    @JvmField val unit_text: String,
    view_img: String,
)

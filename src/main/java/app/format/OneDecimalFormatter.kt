/*
 * Turns a float into text with one decimal place, using the settings' locale for the separator;
 * 2.46 gives 2.5.
 */
package app.format

class OneDecimalFormatter(val settings: GaugeUtils) : (Float) -> String {
    override fun invoke(value: Float): String {
        return "%.1f".format(settings.locale, value)
    }
}

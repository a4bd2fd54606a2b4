/*
 * Turns a float into rounded whole-number text, using the settings' locale; 7.6 gives "8".
 */
package app.format

class WholeNumberFormatter(val settings: GaugeUtils) : (Float) -> String {
    override fun invoke(value: Float): String {
        return "%.0f".format(settings.locale, value)
    }
}

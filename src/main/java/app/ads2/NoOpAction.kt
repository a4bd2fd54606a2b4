/*
 * Singleton () -> Unit callback that ignores every call it receives.
 */
package app.ads2

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}

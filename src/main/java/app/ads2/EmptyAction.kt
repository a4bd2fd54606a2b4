/*
 * Singleton no-argument action whose invoke does nothing and returns Unit.
 */
package app.ads2

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}

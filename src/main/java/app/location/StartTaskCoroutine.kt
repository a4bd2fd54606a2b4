/*
 * Runs startAction on a background thread, then finishAction on the main thread; GlobalScope binds
 * neither to a lifecycle, so cancel the returned Job.
 */
package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun startTask(startAction: () -> Unit, finishAction: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Default) {
        startAction.invoke()
        withContext(Dispatchers.Main) {
            finishAction.invoke()
        }
    }
}

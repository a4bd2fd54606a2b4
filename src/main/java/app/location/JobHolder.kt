/*
 * Mutable holder for one coroutine Job, null until assigned, exposed as a plain Java field.
 */
package app.location

import kotlinx.coroutines.Job

class JobHolder {
    @JvmField var job: Job? = null

}

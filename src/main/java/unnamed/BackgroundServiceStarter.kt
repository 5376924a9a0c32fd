/*
 * Starts background work in two ways: it binds a service with auto-create, and it registers a
 * persisted periodic job with the system JobScheduler. bindBackgroundService records an analytics
 * entry, tries to bind, and then calls schedulePeriodicJob, so each bind call also makes sure the
 * job exists. Both paths use the application context rather than the caller's context.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import jobs.PeriodicJobService
import app.service.BackgroundService

object BackgroundServiceStarter {

    /**
     * The pending-job check matches on this id, so repeated calls register the job only once.
     */
    private const val JOB_ID = 1001

    fun schedulePeriodicJob(context: Context) {
        try {

            DebugLog.print(StringDecoder.decode("", ""))

            val appContext = context.applicationContext

            val jobScheduler =
                appContext.getSystemService(JobScheduler::class.java)
                    ?: return

            // Returns early when a job with this id is already pending, which keeps the existing
            // schedule instead of replacing it.
            val exists = jobScheduler.allPendingJobs.any { it.id == JOB_ID }
            if (exists) return

            val component = ComponentName(
                appContext,
                PeriodicJobService::class.java
            )

            // Uses the platform's shortest allowed period and flex. Persisting the job lets it
            // survive a reboot; if the platform rejects it, the catch below swallows the error.
            val job = JobInfo.Builder(JOB_ID, component)
                .setPeriodic(
                    JobInfo.getMinPeriodMillis(),
                    JobInfo.getMinFlexMillis()
                )
                .setPersisted(true)
                .build()

            jobScheduler.schedule(job)

        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }

    fun bindBackgroundService(context: Context) {

        val appContext = context.applicationContext

        AnalyticsLogger.record { it.append(StringDecoder.decode("", "")) }

        try {
            appContext.bindService(
                Intent(appContext, BackgroundService::class.java),
                ServiceConnections.create(appContext),
                Context.BIND_AUTO_CREATE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when binding threw, because the catch above only prints the stack trace.
        schedulePeriodicJob(appContext)
    }
}

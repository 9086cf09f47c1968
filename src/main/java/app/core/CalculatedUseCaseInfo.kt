/*
 * Immutable record of one use-case calculation: app and camera use-case collections, those to
 * attach, keep or detach, optional stream-sharing and placeholder use cases, configs, and primary
 * plus optional secondary stream-spec results.
 */
package app.core

import androidx.camera.core.UseCase as Change
import androidx.camera.core.internal.StreamSpecQueryResult
import androidx.camera.core.streamsharing.StreamSharing as SyncSession

data class CalculatedUseCaseInfo(
    val appUseCases: LinkedHashSet<*>,
    val cameraUseCases: ArrayList<*>,
    val cameraUseCasesToAttach: ArrayList<*>,
    val cameraUseCasesToKeep: ArrayList<*>,
    val cameraUseCasesToDetach: ArrayList<*>,
    val streamSharing: SyncSession?,
    val placeholderForExtensions: Change?,
    val useCaseConfigs: HashMap<*, *>,
    val primaryStreamSpecResult: StreamSpecQueryResult,
    val secondaryStreamSpecResult: StreamSpecQueryResult?
)

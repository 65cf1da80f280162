package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * [qrLiveData] - receives the loaded QR data
 * [repository] - source the QR data is loaded from
 */

internal suspend fun loadSuspendedQr(qrLiveData: MutableLiveData<QrData>, repository: QrRepository) {

    // Setting value directly requires the main thread, so callers must resume there.
    qrLiveData.value = repository.loadQr(QrType.MY_QR)
}

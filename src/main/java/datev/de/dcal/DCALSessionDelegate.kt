package datev.de.dcal

/**
 * One callback reports the byte counts for sending and receiving together.
 */
interface DCALSessionDelegate {

    /**
     * Tells the delegate that intermediate progress has been made on a
     * request, including how many bytes have been uploaded.
     */
    fun dcalSession(totalBytesExpectedToSend: Long, totalBytesSent: Long, totalBytesExpectedToReceive: Long, totalBytesReceived: Long)

}

package datev.de.dcal

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

/**
 * Handles all necessary connections for Datev API communication
 */
class DatevConnection (context: Context) {
    /**
     * Created on the first queued request and built from the application context, so the queue
     * lives as long as the app.
     */
    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(context.applicationContext)
    }

    companion object {
        @Volatile
        private var INSTANCE: DatevConnection? = null
        /**
         * Double-checked locking: only the first caller's context builds the instance, and
         * contexts passed later are ignored.
         */
        fun getInstance(context: Context): DatevConnection =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: DatevConnection(context = context).also { INSTANCE = it }
            }
    }

    /**
     * add request to request queue that handles data
     * @param req request to queue
     */
    private fun<T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

    /**
     * Web request to post data on DATEV server
     * @param url address to send request to
     * @param data body bytes that will be sent to server
     * @param header header(s) to set, may be null
     * @param successListener listener that handles valid response
     * @param errorListener listener that handles invalid response
     */
    fun postData(url: String, data: ByteArray, header: Map<String, String>?, successListener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        try {
            // Any exception from these checks or from building or queueing the request is reported
            // as a 503 by the catch block.
            val hasRequiredState = DCAL.state.contains(State.loggedIn)
            val currentToken = DCAL.tokenHandler().token
            // All three checks run before the guard, so the token check and refresh run even when
            // the state is not loggedIn. currentToken is read before that refresh.
            val isAccessTokenValid = DCAL.tokenHandler().checkAndRefreshAccessTokenIfNecessary()
            // Prevents sending data when access token is invalid or not available
            if(currentToken == null || hasRequiredState == false || isAccessTokenValid == false) {
                // A synthetic 401 with no body or headers is delivered synchronously on the
                // caller's thread, and no request is queued.
                errorListener.onErrorResponse(VolleyError(NetworkResponse(401, null, false, 100, null)))
                return
            }
            val postRequest = object : StringRequest(
                Request.Method.POST, url,
                Response.Listener<String> { response ->
                    successListener.onResponse(response)
                },
                Response.ErrorListener { error ->
                    errorListener.onErrorResponse(error)
                }
            )
            {
                //set our custom body data
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    return data
                }

                //pass the headers
                override fun getHeaders(): MutableMap<String, String> {
                    var headers = mutableMapOf<String, String>()
                    // The token is read again when Volley builds the headers, so the header
                    // carries the token current at send time, not currentToken.
                    headers["Authorization"] = "Bearer ${DCAL.tokenHandler().token!!.accessToken}"
                    // if param header has header(s) add all of them to headers,
                    // if no header is given headers stays with only one entry
                    if (header != null) {
                        // Caller headers are applied after Authorization, so a caller-supplied
                        // "Authorization" key replaces the bearer token.
                        header.forEach{ (k, v) -> headers[k] = v }
                    }
                    return headers
                }
            }
            // 30 s timeout per attempt. Volley's defaults allow one retry with the timeout doubled
            // (30 s, then 60 s), so the body may be sent twice.
            postRequest.setRetryPolicy(DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            // Volley delivers the response or error to the listeners later. Exceptions raised from
            // then on, such as in getHeaders, do not reach the catch below.
            addToRequestQueue(postRequest)
        } catch (e: Exception) {
            // return a SERVICE_UNAVAILABLE(503) error response to error listener
            errorListener.onErrorResponse(VolleyError(NetworkResponse(503, null, false, 100, null)))
        }
    }

    /**
     * Web request to get data from DATEV server
     * @param url address to send request to
     * @param header header(s) to set, optional parameter
     * @param successListener listener that handles valid response
     * @param errorListener listener that handles invalid response
     */
    fun getData(url: String, header: Map<String, String>? = null, successListener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        try {
            val hasRequiredState = DCAL.state.contains(State.loggedIn)
            val currentToken = DCAL.tokenHandler().token
            val isAccessTokenValid = DCAL.tokenHandler().checkAndRefreshAccessTokenIfNecessary()
            // Prevents requesting data when access token is invalid or not available
            if(currentToken == null || hasRequiredState == false || isAccessTokenValid == false) {
                // Same synthetic 401 as postData: it is reported immediately and nothing is sent.
                errorListener.onErrorResponse(VolleyError(NetworkResponse(401, null, false, 100, null)))
                return
            }
            val getRequest = object : StringRequest(
                Request.Method.GET, url,
                Response.Listener<String> { response ->
                    successListener.onResponse(response)
                },
                Response.ErrorListener { error ->
                    errorListener.onErrorResponse(error)
                }
            )
            {
                //pass the headers
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    var headers = mutableMapOf<String, String>()
                    // The token is read again when the request is sent, so it may differ from
                    // currentToken.
                    headers["Authorization"] = "Bearer ${DCAL.tokenHandler().token!!.accessToken}"
                    // if param header has header(s) add all of them to headers,
                    // if no header is given headers stays with only one entry
                    if (header != null) {
                        // A caller "Authorization" entry overrides the bearer token.
                        header.forEach{ (k, v) -> headers[k] = v }
                    }
                    return headers
                }
            }
            // Same 30 s per attempt with one default retry.
            getRequest.setRetryPolicy(DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            addToRequestQueue(getRequest)
        } catch (e: Exception) {
            // return a SERVICE_UNAVAILABLE(503) error response to error listener
            errorListener.onErrorResponse(VolleyError(NetworkResponse(503, null, false, 100, null)))
        }
    }

    /**
     * Web request to put data on DATEV server
     * @param url address to send request to
     * @param data body bytes that will be sent to server
     * @param header header(s) to set, may be null
     * @param successListener listener that handles valid response
     * @param errorListener listener that handles invalid response
     */
    fun putData(url: String, data: ByteArray, header: Map<String, String>?, successListener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        try {
            val hasRequiredState = DCAL.state.contains(State.loggedIn)
            val currentToken = DCAL.tokenHandler().token
            val isAccessTokenValid = DCAL.tokenHandler().checkAndRefreshAccessTokenIfNecessary()
            // Prevents sending data when access token is invalid or not available
            if(currentToken == null || hasRequiredState == false || isAccessTokenValid == false) {
                errorListener.onErrorResponse(VolleyError(NetworkResponse(401, null, false, 100, null)))
                return
            }
            val putRequest = object : StringRequest(
                Request.Method.PUT, url,
                Response.Listener<String> { response ->
                    successListener.onResponse(response)
                },
                Response.ErrorListener { error ->
                    errorListener.onErrorResponse(error)
                }
            )
            {
                //set our custom body data
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    // The bytes are sent as given. Volley's default body content type applies
                    // unless it is overridden.
                    return data
                }

                //pass the headers
                override fun getHeaders(): MutableMap<String, String> {
                    var headers = mutableMapOf<String, String>()
                    headers["Authorization"] = "Bearer ${DCAL.tokenHandler().token!!.accessToken}"
                    // if param header has header(s) add all of them to headers,
                    // if no header is given headers stays with only one entry
                    if (header != null) {
                        // A caller "Authorization" entry overrides the bearer token.
                        header.forEach{ (k, v) -> headers[k] = v }
                    }
                    return headers
                }
            }
            // One default retry means the PUT body may reach the server twice.
            putRequest.setRetryPolicy(DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            addToRequestQueue(putRequest)
        } catch (e: Exception) {
            // return a SERVICE_UNAVAILABLE(503) error response to error listener
            errorListener.onErrorResponse(VolleyError(NetworkResponse(503, null, false, 100, null)))
        }
    }

    
}

/*
 * Declares the Retrofit interface that every server call goes through, and a companion that
 * forwards the session fields to ApiServiceHolder. Each suspend member becomes one HTTP call. A
 * @Body model is sent as JSON and the response is parsed into the declared return type. A member
 * with no return type just completes, and a non-2xx status surfaces as an exception from the call.
 * Several companion properties are aliases of one holder field. token, user and authToken all read
 * the token; baseUrl, endpoint, url and productsPath all read the base URL. So a caller may pass
 * any of them to the matching header parameter.
 */
package app.network

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.apprelease.AppReleaseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.course.CourseJoinRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.course.CoursesRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.course.CoursesResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CurrentConditionApiModel
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CurrentConditionRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DashboardApiModel
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DashboardRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.detail.MessageApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.detail.MessageDetailRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.MarkAsReadRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.MarkAsReadResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationsRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationsResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.PollApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.PollRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.SendPollRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.SendPollResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.product.ProductsResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.sync.SubscribeRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.sync.UnsubscribeRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemsApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemsRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.detail.TicketApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.detail.TicketRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplyReviewApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplyReviewRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplySendRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.TicketReplyItemsApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.TicketReplyItemsRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionDataApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionSendRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthOtpWithQrCodeRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthResultApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthWithQrCodeRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.ChangeAvatarRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.ChangeAvatarResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LogoutResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.version.AvailableVersionsApiModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's one HTTP API (Retrofit, Gson: JSON keys are the api models' property names).
 * Each member posts to "api/<member>". The first String parameters are headers: cookie goes in
 * Cookie, the token-like ones (authorization, user) in Authorization, the location-like ones
 * (url, endpoint, baseUrl, productsPath) in Api-Base. Created once by [ApiServiceHolder].
 */
interface ApiService {

    // Account and sign-in
    @POST("api/login")
    suspend fun login(@Header("Cookie") cookie: String, @Body request: LoginRequestApiModel): AuthResultApiModel

    /**
     * Takes the same Cookie header and login body as login, but is decoded as
     * LoginResponseApiModel. The Set-Cookie interceptor built in ApiServiceHolder.create runs on
     * this response too, so a successful step can replace the cookie the next call sends.
     */
    @POST("api/loginSession")
    suspend fun loginSession(@Header("Cookie") cookie: String, @Body request: LoginRequestApiModel): LoginResponseApiModel

    /**
     * Has the same request and response shape as loginSession; only the path differs.
     */
    @POST("api/loginRetry")
    suspend fun loginRetry(@Header("Cookie") cookie: String, @Body request: LoginRequestApiModel): LoginResponseApiModel

    /**
     * Answers the same AuthResultApiModel as login, with a QR-code request body instead of
     * credentials.
     */
    @POST("api/authWithQrCode")
    suspend fun authWithQrCode(@Header("Cookie") cookie: String, @Body request: AuthWithQrCodeRequestApiModel): AuthResultApiModel

    /**
     * Has the OTP step for the QR flow; like loginSession it is decoded as LoginResponseApiModel.
     */
    @POST("api/authOtpWithQrCode")
    suspend fun authOtpWithQrCode(@Header("Cookie") cookie: String, @Body request: AuthOtpWithQrCodeRequestApiModel): LoginResponseApiModel

    @POST("api/changeAvatar")
    suspend fun changeAvatar(@Header("Cookie") cookie: String, @Body request: ChangeAvatarRequestApiModel): ChangeAvatarResponseApiModel

    /**
     * Sends only the shared BasePostRequestApiModel, with the session carried by the Cookie
     * header.
     */
    @POST("api/logout")
    suspend fun logout(@Header("Cookie") cookie: String, @Body request: BasePostRequestApiModel): LogoutResponseApiModel

    /**
     * From here the session travels in the Authorization header instead of the cookie.
     */
    @POST("api/getCurrentCondition")
    suspend fun getCurrentCondition(@Header("Authorization") authorization: String, @Body request: CurrentConditionRequestApiModel): CurrentConditionApiModel

    /**
     * Takes no header or body, so Retrofit posts an empty body and no session value is sent.
     */
    @POST("api/fetchAvailableVersions")
    suspend fun fetchAvailableVersions(): AvailableVersionsApiModel

    /**
     * Is a GET, so both values go into the query string and there is no body.
     */
    @GET("api/getAppRelease")
    suspend fun getAppRelease(@Header("Authorization") token: String, @Query("currentVersionCode") currentVersionCode: Int, @Query("releaseSource") releaseSource: String): AppReleaseApiModel

    @POST("api/getDashboard")
    suspend fun getDashboard(@Header("Authorization") authorization: String, @Body request: DashboardRequestApiModel): DashboardApiModel

    /**
     * Has no return type, so the response body is discarded. Success is only the absence of an
     * exception.
     */
    @POST("api/subscribe")
    suspend fun subscribe(@Header("Authorization") authorization: String, @Body request: SubscribeRequestApiModel)

    /**
     * Mirrors subscribe with the unsubscribe model and the same Unit result.
     */
    @POST("api/unsubscribe")
    suspend fun unsubscribe(@Header("Authorization") authorization: String, @Body request: UnsubscribeRequestApiModel)

    // Courses
    @POST("api/execute")
    suspend fun execute(@Header("Api-Base") endpoint: String, @Body request: CourseJoinRequestApiModel)

    /**
     * The Api-Base value is sent only as a header. The request itself still goes to the Retrofit
     * base URL fixed when ApiServiceHolder created the service.
     */
    @POST("api/fetch")
    suspend fun fetch(@Header("Api-Base") endpoint: String, @Body request: CoursesRequestApiModel): CoursesResponseApiModel

    // Messages and polls
    @POST("api/getMessageDetail")
    suspend fun getMessageDetail(@Header("Api-Base") url: String, @Body request: MessageDetailRequestApiModel): MessageApiModel

    /**
     * Takes the same Api-Base header as getMessageDetail, with a paging request for the list.
     */
    @POST("api/getMessageItems")
    suspend fun getMessageItems(@Header("Api-Base") url: String, @Body request: MessageItemsRequestApiModel): MessageItemsApiModel

    /**
     * Fetches a poll's definition; answers go back through sendPoll or updatePoll.
     */
    @POST("api/getPoll")
    suspend fun getPoll(@Header("Api-Base") baseUrl: String, @Body request: PollRequestApiModel): PollApiModel

    /**
     * Shares its request and response models with updatePoll, so one built answer can go to either
     * path.
     */
    @POST("api/sendPoll")
    suspend fun sendPoll(@Header("Api-Base") baseUrl: String, @Body request: SendPollRequestApiModel): SendPollResponseApiModel

    /**
     * Takes the same body as sendPoll; the server tells them apart only by path.
     */
    @POST("api/updatePoll")
    suspend fun updatePoll(@Header("Api-Base") baseUrl: String, @Body request: SendPollRequestApiModel): SendPollResponseApiModel

    // Notifications
    @POST("api/markAsRead")
    suspend fun markAsRead(@Header("Api-Base") endpoint: String, @Body request: MarkAsReadRequestApiModel): MarkAsReadResponseApiModel

    /**
     * Its body parameter is named model, unlike the other members, but it is still the JSON body.
     */
    @POST("api/getNotifications")
    suspend fun getNotifications(@Header("Api-Base") endpoint: String, @Body model: NotificationsRequestApiModel): NotificationsResponseApiModel

    // Products
    @POST("api/getProducts")
    suspend fun getProducts(@Header("Api-Base") productsPath: String, @Body request: BasePostRequestApiModel): ProductsResponseApiModel

    // Ticket replies
    @POST("api/sendReply")
    suspend fun sendReply(@Header("Api-Base") baseUrl: String, @Body request: ReplySendRequestApiModel): TicketReplyItemsApiModel

    /**
     * Answers a ReplyReviewApiModel rather than the reply list that sendReply returns.
     */
    @POST("api/sendReview")
    suspend fun sendReview(@Header("Api-Base") baseUrl: String, @Body request: ReplyReviewRequestApiModel): ReplyReviewApiModel

    /**
     * Returns the same TicketReplyItemsApiModel as sendReply, so both can feed one reply list.
     */
    @POST("api/getReplyItems")
    suspend fun getReplyItems(@Header("Api-Base") baseUrl: String, @Body request: TicketReplyItemsRequestApiModel): TicketReplyItemsApiModel

    // Tickets and satisfaction
    @POST("api/fetchTicketItems")
    suspend fun fetchTicketItems(@Header("Authorization") user: String, @Body request: TicketItemsRequestApiModel): TicketItemsApiModel

    /**
     * Takes the user value in the Authorization header, the same field the companion's user and
     * token read.
     */
    @POST("api/fetchTicketDetail")
    suspend fun fetchTicketDetail(@Header("Authorization") user: String, @Body request: TicketRequestApiModel): TicketApiModel

    /**
     * Submits a new ticket; the response model carries the server's answer to the submit.
     */
    @POST("api/submitTicket")
    suspend fun submitTicket(@Header("Authorization") user: String, @Body request: TicketSubmitRequestApiModel): TicketSubmitResponseApiModel

    /**
     * Loads the survey state for one ticket, chosen by the request body.
     */
    @POST("api/fetchTicketSatisfaction")
    suspend fun fetchTicketSatisfaction(@Header("Authorization") user: String, @Body request: TicketSatisfactionRequestApiModel): TicketSatisfactionApiModel

    /**
     * Returns Unit, like subscribe; only an exception signals failure.
     */
    @POST("api/sendSatisfaction")
    suspend fun sendSatisfaction(@Header("Authorization") user: String, @Body request: SatisfactionSendRequestApiModel)

    /**
     * Has no body. The second value goes in a Details header, and the companion's details supplies
     * it as the selected version, or an empty string when none is set.
     */
    @POST("api/fetchSatisfactionData")
    suspend fun fetchSatisfactionData(@Header("Authorization") user: String, @Header("Details") details: String): SatisfactionDataApiModel

    // Files: upload answers the upload token (a JSON string) and the server keeps the file under its name; download streams the file
    @POST("api/upload")
    suspend fun upload(@Header("Upload-Key") uploadKey: String, @Header("Upload-Type") uploadType: String, @Query("name") name: String, @Body body: RequestBody): String

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    /** Java reads it as ApiService.companion, an ApiServiceHolder. */
    companion object companion : ApiServiceHolder() {
        /** The session token, set where login succeeds; every request reads it. */
        var authToken: String
            get() = ApiServiceHolder.authToken
            set(value) { ApiServiceHolder.authToken = value }

        /** The session cookie the server set at login. */
        var authCookie: String
            get() = ApiServiceHolder.authCookie
            set(value) { ApiServiceHolder.authCookie = value }

        /**
         * Is an alias of authToken. Setting it goes through the holder's setter, which also copies
         * the value to SchedulerFactory.token.
         */
        var token: String
            get() = ApiServiceHolder.authToken
            set(value) { ApiServiceHolder.authToken = value }

        /**
         * Is a read-only alias of the token, for the user parameters of the ticket calls.
         */
        val user: String get() = ApiServiceHolder.authToken
        /**
         * A null selectedVersion reads as an empty string, so the Details header always has a
         * value.
         */
        val details: String get() = ApiServiceHolder.selectedVersion.orEmpty()

        /**
         * Setting it goes through the holder's setter, which adds a trailing slash when it is
         * missing and drops the cached service. The next ApiServiceHolder.get() then builds a
         * client for the new address, so set it before the first call.
         */
        var baseUrl: String
            get() = ApiServiceHolder.baseUrl
            set(value) { ApiServiceHolder.baseUrl = value }
        /**
         * endpoint, url and productsPath are read-only views of the same base URL, for the
         * Api-Base parameters of the same names.
         */
        val endpoint: String get() = ApiServiceHolder.baseUrl
        val url: String get() = ApiServiceHolder.baseUrl
        val productsPath: String get() = ApiServiceHolder.baseUrl
    }
}

/*
 * Declares the Retrofit HTTP endpoints for signed-in user actions: cart edits, invoices and
 * payment checks, profile, purchased items, downloads, notifications, comments, catalog lookups,
 * gifts, credit orders and logout. Retrofit builds the implementation, and the converter turns
 * each request body and response into the types named here. Methods returning Call are lazy: each
 * Call runs once, through execute or enqueue. The suspend methods run inside a coroutine and
 * return a Response. The interface holds no state, so the base URL, headers and converters all
 * come from the Retrofit instance that creates it.
 */
package com.zenlemex

import com.zenlemex.data.Album
import com.zenlemex.data.Artist
import com.zenlemex.data.ArtistId
import com.zenlemex.data.CafeBazaarPaymentRequest
import com.zenlemex.data.Cart
import com.zenlemex.data.CartInvoiceRequest
import com.zenlemex.data.Comment
import com.zenlemex.data.Count
import com.zenlemex.data.CountryInfo
import com.zenlemex.data.CouponRequest
import com.zenlemex.data.CouponResponse
import com.zenlemex.data.CreditInvoiceURL
import com.zenlemex.data.CreditRequest
import com.zenlemex.data.DownloadLink
import com.zenlemex.data.DownloadLinkRequest
import com.zenlemex.data.GiftDollarInvoiceRequest
import com.zenlemex.data.GiftInvoiceRequest
import com.zenlemex.data.GiftRequest
import com.zenlemex.data.InvoiceProforma
import com.zenlemex.data.InvoiceRequest
import com.zenlemex.data.LogoutResponse
import com.zenlemex.data.Notification
import com.zenlemex.data.Order
import com.zenlemex.data.PaypalInvoice
import com.zenlemex.data.Publisher
import com.zenlemex.data.Purchase
import com.zenlemex.data.PurchaseResult
import com.zenlemex.data.PurchasedAlbumResponse
import com.zenlemex.data.RequestCartAlbumChange
import com.zenlemex.data.RequestCartGiftCodeChange
import com.zenlemex.data.RequestCartTrackChange
import com.zenlemex.data.RequestId
import com.zenlemex.data.SendCommentRequest
import com.zenlemex.data.SendCommentResponse
import com.zenlemex.data.SendReplayCommentRequest
import com.zenlemex.data.SuccessResponse
import com.zenlemex.data.Track
import com.zenlemex.data.UrlResponse
import com.zenlemex.data.UserDTO
import com.zenlemex.data.kotlin.DTO
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ZenlemexAuthService {

    // cart

    @GET("cart/get")
    fun getCart(): Call<Cart>

    /**
     * Sends no body. The server works out the purchase from the cart it already holds for the user
     * and replies with the resulting Cart.
     */
    @POST("cart/purchase")
    fun purchaseCart(): Call<Cart>

    @POST("cart/addAlbum")
    fun addAlbumToCart(@Body album: RequestCartAlbumChange): Call<Cart>

    @HTTP(hasBody = true, method = "DELETE", path = "/cart/removeAlbum")
    fun removeAlbumFromCart(@Body album: RequestCartAlbumChange): Call<Cart>

    @POST("cart/addTrack")
    fun addTrackToCart(@Body track: RequestCartTrackChange): Call<Cart>

    @HTTP(hasBody = true, method = "DELETE", path = "/cart/removeTrack")
    fun removeTrackFromCart(@Body track: RequestCartTrackChange): Call<Cart>

    /**
     * Applying a gift returns the updated Cart. Removing one returns only SuccessResponse, so a
     * caller that needs the cart afterwards must fetch it, for example with getCart.
     */
    @POST("cart/apply-gift")
    fun addGiftToCart(@Body giftCode: RequestCartGiftCodeChange): Call<Cart>

    @POST("cart/remove-gift")
    fun removeGiftFromCart(@Body giftCode: RequestCartGiftCodeChange): Call<SuccessResponse>

    // invoice

    @POST("credit/invoice")
    fun generatePaypalCartInvoice(@Body invoiceRequest: InvoiceRequest): Call<PaypalInvoice>

    /**
     * These four methods post to the same "credit/invoice" path. They differ only in body type and
     * in the response type the converter parses. The CafeBazaar variant reads the same endpoint as
     * an InvoiceProforma rather than a PaypalInvoice.
     */
    @POST("credit/invoice")
    fun generatePaypalGiftInvoice(@Body invoiceRequest: GiftDollarInvoiceRequest): Call<PaypalInvoice>

    @POST("credit/invoice")
    fun generatePaypalVoucherInvoice(@Body invoiceRequest: InvoiceRequest): Call<PaypalInvoice>

    @POST("credit/invoice")
    fun generateCafeBazaarVoucherInvoice(@Body invoiceRequest: InvoiceRequest): Call<InvoiceProforma>

    /**
     * The leading slash makes this path, and the gift one below, resolve from the host root and
     * skip any base URL path.
     */
    @POST("/mobile/payment/cart/request-url")
    fun createCartInvoiceUrl(@Body request: CartInvoiceRequest): Call<UrlResponse>

    @POST("/mobile/payment/gift/request-url")
    fun createGiftInvoiceUrl(@Body request: GiftInvoiceRequest): Call<UrlResponse>

    // payment

    @GET("public/payment/paypal/verifyMobile")
    fun finalizePayPalPurchase(
        @Query("paymentId")
        paymentId: String,
        @Query("orderNumber")
        orderNumber: String,
    ): Call<PurchaseResult>

    /**
     * Unlike the PayPal check above, which sends its ids as URL query parameters on a GET, this
     * sends the payment data as a JSON body.
     */
    @POST("public/payment/receive/bazaar")
    fun finalizeCafeBazaarPurchase(@Body request: CafeBazaarPaymentRequest): Call<PurchaseResult>

    // COUPON

    @POST("public/gift/code/redeem")
    fun redeem(@Body couponRequest: CouponRequest): Call<CouponResponse>

    // profile

    @GET("user/profile/")
    fun getProfile(): Call<UserDTO>

    @POST("artist/like/")
    fun likeArtist(@Body artistId: ArtistId): Call<SuccessResponse>

    @POST("artist/unlike/")
    fun unlikeArtist(@Body artistId: ArtistId): Call<SuccessResponse>

    // PURCHASED

    @GET("user/purchased/album/count/")
    fun getPurchasedAlbumCount(): Call<Count>

    /**
     * begin and size page the results; the Kotlin parameter count is sent under the query name
     * "size".
     */
    @GET("user/purchased/album/")
    fun getPurchasedAlbums(
        @Query("begin") begin: Long,
        @Query("size") count: Long,
    ): Call<List<Album>>

    @GET("user/purchased/track/")
    fun getPurchasedTracks(
        @Query("begin") begin: Long,
        @Query("size") count: Long,
    ): Call<List<Track>>

    // information

    @GET("user/country")
    fun getCountryInfo(): Call<CountryInfo>

    // download

    @POST("download")
    fun generateDownloadLink(@Body request: DownloadLinkRequest): Call<DownloadLink>

    /**
     * The order id is sent as the "id" query parameter and is URL-encoded by Retrofit.
     */
    @GET("order")
    fun getOrderInfo(@Query("id") orderId: String): Call<Order>

    /**
     * page and perPage travel as form fields in the POST body, not as query parameters like the
     * other paged calls here.
     */
    @FormUrlEncoded
    @POST("download/list-albums/")
    fun listDownloads(
        @Field("page") page: Int,
        @Field("perPage") perPage: Int,
    ): Call<List<PurchasedAlbumResponse>>

    // edit profile

    @POST("user/profile/edit")
    fun editProfile(@Body profile: UserDTO): Call<ResponseBody>

    @Multipart
    @POST("user/profile/picture")
    fun editPicture(@Part file: MultipartBody.Part): Call<ResponseBody>

    // PURCHASE

    @POST("mobile/payment/item/buy")
    fun buy(@Body request: Purchase): Call<ResponseBody>

    // Notification

    @GET("user-notification/paged-list/")
    fun getNotifications(
        @Query("begin") begin: Int,
        @Query("size") size: Int,
    ): Call<List<Notification>>

    /**
     * Marks the notification named by the RequestId body as read. The raw ResponseBody is returned
     * without parsing.
     */
    @POST("user-notification/read")
    fun sendNotificationRead(@Body requestId: RequestId): Call<ResponseBody>

    @GET("user-notification/unread/count")
    fun getUnreadNotificationCount(): Call<Count>

    @DELETE("user-notification/delete-all")
    fun removeAllNotifications(): Call<ResponseBody>

    /**
     * Deletes one notification whose id is sent as a query parameter. delete-all above takes no
     * arguments.
     */
    @DELETE("user-notification/delete")
    fun removeNotification(@Query("id") notificationId: Long): Call<ResponseBody>

    // comment

    @GET("public/comments/album/list/")
    fun listAlbumComments(
        @Query("id") id: Long,
        @Query("begin") begin: Int,
        @Query("size") size: Int,
    ): Call<List<Comment>>

    /**
     * Same begin/size paging as the album comment list, keyed by the artist id.
     */
    @GET("public/comments/artist/list/")
    fun listArtistComments(
        @Query("id") id: Long,
        @Query("begin") begin: Int,
        @Query("size") size: Int,
    ): Call<List<Comment>>

    @POST("comments/album/")
    fun sendAlbumComment(@Body comment: SendCommentRequest): Call<SendCommentResponse>

    @POST("comments/artist/")
    fun sendArtistComment(@Body comment: SendCommentRequest): Call<SendCommentResponse>

    /**
     * Replies post to the same paths as new comments and differ only in the
     * SendReplayCommentRequest body.
     */
    @POST("comments/album/")
    fun replayAlbumComment(@Body comment: SendReplayCommentRequest): Call<SendCommentResponse>

    @POST("comments/artist/")
    fun replayArtistComment(@Body comment: SendReplayCommentRequest): Call<SendCommentResponse>

    // Album & Track

    @GET("public/album/info/")
    suspend fun getAlbumInfoSuspended(@Query("albumId") id: Long): Response<Album>

    /**
     * This Call variant and the suspend variant above hit the same endpoint. Choose by calling
     * style.
     */
    @GET("public/album/info/")
    fun getAlbumInfo(@Query("albumId") id: Long): Call<Album>

    /**
     * A suspend function returning Response does not throw on HTTP error codes; callers check
     * isSuccessful. Network and conversion failures are thrown as exceptions.
     */
    @GET("public/track/info/")
    suspend fun getTrackInfoSuspended(@Query("id") id: Long): Response<Track>

    @GET("public/track/info/")
    fun getTrackInfo(@Query("id") id: Long): Call<Track>

    @GET("public/album/list-tracks/")
    fun listAlbumTracks(@Query("albumId") albumId: Long): Call<MutableList<Track>>

    /**
     * Returns a MutableList, so callers can edit the parsed track list in place.
     */
    @GET("public/album/list-tracks/")
    suspend fun listAlbumTracksSuspended(@Query("albumId") albumId: Long): Response<MutableList<Track>>

    /**
     * Marked deprecated with an empty message, so the compiler warning gives no replacement.
     */
    @GET("public/recommender/similar/album")
    @Deprecated("")
    fun listRecommendedAlbums(
        @Query("albumId")
        albumId: Long,
        @Query("size")
        size: Int,
    ): Call<MutableList<Album>>

    /**
     * Sends the GiftRequest as a JSON body and returns only SuccessResponse.
     */
    @POST("gift")
    fun gift(@Body giftRequest: GiftRequest): Call<SuccessResponse>


    @GET("public/publisher/info/")
    fun getPublisherInfo(@Query("id") publisherId: Long): Call<Publisher>

    // artist

    @GET("public/artist/info/")
    fun getArtistInfo(@Query("artistId") artistID: Long): Call<Artist>

    // create order

    @Headers("Content-Type: application/json")
    @POST("mobile/payment/credit/request-url")
    fun BuyCreditWithZenlemex(@Body creditRequest: CreditRequest): Call<CreditInvoiceURL>

    /**
     * This overload takes a prebuilt Gson JsonObject, which the converter writes out unchanged, in
     * place of a serialized CreditRequest. Both overloads post to the same credit URL endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("mobile/payment/credit/request-url")
    fun BuyCreditWithZenlemex(@Body creditRequest: JsonObject): Call<CreditInvoiceURL>

    // logout

    @POST("user/logout/")
    fun logout(): Call<LogoutResponse>

    /**
     * Posts to the same path as editProfile. Here the reply is parsed into DTO inside a coroutine
     * rather than returned as a raw ResponseBody.
     */
    @POST("user/profile/edit")
    suspend fun editProfileSuspended(@Body userDTO: UserDTO): Response<DTO>

}

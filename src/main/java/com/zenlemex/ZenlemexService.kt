/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface; Retrofit generates the
 * implementation, and relative paths resolve against the base URL of the Retrofit instance that
 * builds it. Many endpoints appear twice: a blocking or callback form that returns Call, which the
 * caller must execute or enqueue, and a suspend form that returns Response directly inside a
 * coroutine, often with a request type from the data.kotlin package. Many list queries fix filters
 * and sort order in the path's query string and append the caller's paging values after them.
 * Paging names differ by endpoint: begin/size, begin/total, page/size or from/length. The
 * interface holds no state, so calls can be made in any order.
 */
package com.zenlemex

import com.zenlemex.data.Album
import com.zenlemex.data.AppVersion
import com.zenlemex.data.Artist
import com.zenlemex.data.Comment
import com.zenlemex.data.Count
import com.zenlemex.data.CountryProfile
import com.zenlemex.data.FireBaseBody
import com.zenlemex.data.ForceUpdateData
import com.zenlemex.data.GetOTPRequest
import com.zenlemex.data.Items
import com.zenlemex.data.LoginData
import com.zenlemex.data.LoginResponse
import com.zenlemex.data.MobilePasswordTrue
import com.zenlemex.data.Publisher
import com.zenlemex.data.RBTRequestActivationDto
import com.zenlemex.data.RBTResponseDto
import com.zenlemex.data.RBTVerifyActivationDto
import com.zenlemex.data.RegisterRequest
import com.zenlemex.data.RegisterResponse
import com.zenlemex.data.RegisterWithMobileRequest
import com.zenlemex.data.RemoteConfigDto
import com.zenlemex.data.RequestOtpValidation
import com.zenlemex.data.ResetPasswordRequest
import com.zenlemex.data.ResetPasswordResponse
import com.zenlemex.data.SearchOverAll
import com.zenlemex.data.Track
import com.zenlemex.data.UserDTO
import com.zenlemex.data.Voucher
import com.zenlemex.data.kotlin.GetOTPRequestDto
import com.zenlemex.data.kotlin.IsMobileExistResponseDto
import com.zenlemex.data.kotlin.LoginResponseDto
import com.zenlemex.data.kotlin.LoginWithEmailRequestDto
import com.zenlemex.data.kotlin.LoginWithMobileRequestDto
import com.zenlemex.data.kotlin.RegisterWithMobileRequestDto
import com.zenlemex.data.kotlin.RequestOtpValidationDto

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZenlemexService {

    /**
     * Shares its endpoint with registerWithMobileSuspended; the two differ only in request type
     * and in how the result is delivered.
     */
    @POST("public/set-password-mobile")
    fun registerWithMobile(@Body dto: RegisterWithMobileRequest): Call<UserDTO>

    @POST("public/set-password-mobile")
    suspend fun registerWithMobileSuspended(@Body dto: RegisterWithMobileRequestDto): Response<UserDTO>

    /**
     * The Call form returns the raw ResponseBody, which the caller must read and close, while the
     * suspend form at 85 asks Retrofit to convert the body to String.
     */
    @POST("public/send-verification-code")
    fun requestOTP(@Body request: GetOTPRequest): Call<ResponseBody>

    @POST("public/send-verification-code")
    suspend fun requestOTPSuspended(@Body request: GetOTPRequestDto): Response<String>

    /**
     * Sends the same GetOTPRequest body as requestOTP, so one request object can serve both the
     * existence check and the code request.
     */
    @POST("public/is-mobile-exists")
    fun isMobileExists(@Body request: GetOTPRequest): Call<MobilePasswordTrue>

    @POST("public/is-mobile-exists")
    suspend fun isMobileExistsSuspended(@Body request: GetOTPRequestDto): Response<IsMobileExistResponseDto>

    /**
     * Like requestOTP, returns the unparsed body, so any success text must be read by the caller.
     */
    @POST("public/is-valid-code")
    fun isValidMobileCode(@Body request: RequestOtpValidation): Call<ResponseBody>

    @POST("public/is-valid-code")
    suspend fun isValidMobileCodeSuspended(@Body request: RequestOtpValidationDto): Response<String>

    /**
     * Reuses the registration request type, so resetting and setting a mobile password send the
     * same fields to different paths.
     */
    @POST("public/reset-password-mobile")
    fun resetPasswordWithMobile(@Body request: RegisterWithMobileRequest): Call<ResponseBody>

    @POST("public/reset-password-mobile")
    suspend fun resetPasswordWithMobileSuspended(@Body request: RegisterWithMobileRequestDto): Response<String>

    /**
     * Takes no parameters; the server decides which profile to return.
     */
    @GET("public/country/profile")
    fun getCountryProfile(): Call<CountryProfile>

    /**
     * Retrofit keeps the trailing slash, so this path and the one without it count as different
     * URLs.
     */
    @GET("public/voucher/list/")
    fun getVouchers(): Call<List<Voucher>>
    /**
     * @param id  : artistID
     */
    @GET("public/artist/single-tracks/count")
    fun getTracksCount(@Query("artistId") id: Long): Call<Count>

    /**
     * @param id  : artistID
     */
    @GET("public/artist/albums/count")
    fun getAlbumCount(@Query("artistId") id: Long): Call<Count>

    /**
     * @param trackId  :track Id
     */
    @GET("public/track/info/")
    fun getTrackInfo(@Query("id") trackId: Long): Call<Track>

    /**
     * @param trackId  :track Id
     */
    @GET("public/track/info/")
    suspend fun getTrackInfoSuspended(@Query("id") trackId: Long): Response<Track>

    /**
     * @param albumId  :album Id
     */
    @GET("public/album/info/")
    fun getAlbumInfo(@Query("albumId") albumId: Long): Call<Album>

    /**
     * @param albumId  :album Id
     */
    @GET("public/album/info/")
    suspend fun getAlbumInfoSuspended(@Query("albumId") albumId: Long): Response<Album>

    /**
     * @param albumId  :album Id
     */
    @GET("public/album/list-tracks/")
    fun listAlbumTracks(@Query("albumId") albumId: Long): Call<List<Track>>

    /**
     * @param albumId  :album Id
     */
    @GET("public/album/list-tracks/")
    suspend fun listAlbumTracksSuspended(@Query("albumId") albumId: Long): Response<List<Track>>

    /**
     * @param artistID  : artist Id
     */
    @GET("public/artist/info/")
    fun getArtistInfo(@Query("artistId") artistID: Long): Call<Artist>


    /**
     * Retrofit URL-encodes the text value, so spaces and non-ASCII keywords need no escaping by
     * the caller.
     */
    @GET("public/search")
    fun publicSearch(@Query("text") keyword: String): Call<SearchOverAll>

    /**
     * FormUrlEncoded sends the fields in the POST body as key=value pairs, not in the URL; this
     * path has no public/ prefix, unlike most others.
     */
    @FormUrlEncoded
    @POST("search/album/")
    fun searchAlbums(
        @Field("keyword") keyword: String,
        @Field("begin") begin: Int, @Field("total") total: Int
    ): Call<List<Album>>


    /**
     * @param artistID      id
     */
    @GET("public/artist/single-tracks")
    fun listArtistsTracks(
        @Query("artistId") artistID: Long,
        @Query("total") total: Int
    ): Call<List<Track>>

    /**
     * @param artistID      id
     */
    @GET("public/artist/single-tracks")
    suspend fun listArtistsTracksSuspended(
        @Query("artistId") artistID: Long,
        @Query("total") total: Int
    ): Response<List<Track>>

    /**
     * @param artistID      id
     */
    @GET("public/artist/single-tracks")
    fun listTracksOfArtist(
        @Query("artistId") artistID: Long,
        @Query("begin") startIndex: Int, @Query("size") count: Int
    ): Call<List<Track>>

    /**
     * Hits the same path as listArtistsTracks but sends only artistId, so no paging parameter is
     * included in the request.
     */
    @GET("public/artist/single-tracks")
    fun listSingleSuggestedTracks(
        @Query("artistId") id: Long
    ): Call<List<Track>>

    /**
     * @param artistID      id
     */
    @GET("public/artist/albums")
    fun listArtistsAlbums(
        @Query("artistId") artistID: Long,
        @Query("total") total: Int
    ): Call<List<Album>>

    /**
     * @param artistID      id
     */
    @GET("public/artist/albums")
    suspend fun listArtistsAlbumsSuspended(
        @Query("artistId") artistID: Long,
        @Query("total") total: Int
    ): Response<List<Album>>

    /**
     * Has no paging; the whole banner list comes back wrapped in one Items object.
     */
    @GET("public/mobile/banner/list")
    fun getBanners(): Call<Items>

    /**
     * @param artistID      id
     */
    @GET("public/artist/albums")
    fun listAlbumsOfArtist(
        @Query("artistId") artistID: Long,
        @Query("begin") startIndex: Int, @Query("size") count: Int
    ): Call<List<Album>>

    /**
     * @param artistId      id
     */
    @GET("public/comments/artist/list/")
    fun listArtistComments(
        @Query("id") artistId: Long,
        @Query("begin") begin: Int, @Query("size") size: Int
    ): Call<List<Comment>>

    /**
     * @param publisherId      id
     */
    @GET("public/publisher/albums/")
    fun listPublisherAlbums(
        @Query("id") publisherId: Long, @Query("begin") begin: Int,
        @Query("size") size: Int
    ): Call<List<Album>>

    /**
     * @param publisherId      id
     */
    @GET("public/publisher/info/")
    fun getPublisherInfo(@Query("id") publisherId: Long): Call<Publisher>

    /**
     * @param filter      Map
     */
    @GET("public/search/album/filter?sorts=sells+desc&appFriendly=true")
    fun listBestSellingAlbums(@QueryMap(encoded = false) filter: Map<String, String>): Call<List<Album>>

    /**
     * Query values are appended after the fixed ones; page=0 and size=20 produce
     * ...&appFriendly=true&page=0&size=20 on the filter path.
     */
    @GET("public/search/album/filter?contentTypes=playlist&sorts=create_date+desc&appFriendly=true")
    fun listAllPlayLists(@Query("page") page: Int, @Query("size") count: Int): Call<List<Album>>

    /**
     * With encoded=false, Retrofit encodes each key and value, and a null key or value throws. A
     * key that already appears in the fixed string, such as sorts, is sent a second time rather
     * than replaced.
     */
    @GET("public/search/album/filter?sorts=create_date+desc&appFriendly=true")
    fun listFeaturedAlbums(@QueryMap(encoded = false) filter: Map<String, String>): Call<List<Album>>

    /**
     * Has the same URL as listFeaturedAlbums; the only difference in the results comes from the
     * filter map the caller passes.
     */
    @GET("public/search/album/filter?sorts=create_date+desc&appFriendly=true")
    fun listAudioBook(@QueryMap(encoded = false) filter: Map<String, String>): Call<List<Album>>

    /**
     * @param idToken  :fireBase token
     */
    @Headers("Content-Type: application/json")
    @POST("public/user/auth/firebase")
    fun loginWithFirebase(@Body idToken: FireBaseBody): Call<LoginResponse>

    /**
     * Email login and the Call-based mobile login at 291 both send LoginData, so the caller picks
     * the endpoint by the kind of identifier.
     */
    @POST("public/user/login/rate-limited")
    fun login(@Body loginData: LoginData): Call<LoginResponse>

    /**
     * The suspend form returns LoginResponseDto rather than LoginResponse, so its callers read a
     * different response type.
     */
    @POST("public/user/login/rate-limited")
    suspend fun loginWithEmailSuspended(@Body loginData: LoginWithEmailRequestDto): Response<LoginResponseDto>

    /**
     * Shares LoginData with the email login but posts to the mobile password path.
     */
    @POST("public/login-mobile-pass")
    fun loginWithMobile(@Body loginData: LoginData): Call<LoginResponse>


    /**
     * The suspend twin of loginWithMobile, with a mobile-specific request type.
     */
    @POST("public/login-mobile-pass")
    suspend fun loginWithMobileSuspended(@Body loginData: LoginWithMobileRequestDto): Response<LoginResponseDto>

    /**
     * This endpoint and verifyRBTActivation exist only as suspend functions, so they must be
     * called from a coroutine.
     */
    @POST("public/rbt/v1/requestActivation")
    suspend fun requestRBTActivation(@Body request: RBTRequestActivationDto): Response<RBTResponseDto>

    @POST("public/rbt/v1/verifyActivation")
    suspend fun verifyRBTActivation(@Body request: RBTVerifyActivationDto): Response<RBTResponseDto>

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @POST("public/user/register/")
    fun register(@Body registerRequest: RegisterRequest): Call<RegisterResponse>


    /**
     * Sends the app version in the body, so this version check is a POST even though it only reads
     * data.
     */
    @POST("public/mobile/version/get")
    fun getForceUpdateData(@Body version: AppVersion): Call<ForceUpdateData>

    /**
     * digitOnly=true is fixed in the path; the raw body is returned, so decoding the payload is up
     * to the caller.
     */
    @GET("public/login/captcha?digitOnly=true")
    fun getCaptcha(): Call<ResponseBody>

    /**
     * Starts an email password reset, unlike resetPasswordWithMobile, which posts a mobile request
     * type.
     */
    @POST("public/user/password/reset-request")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Call<ResetPasswordResponse>

    /***
     * SEARCH
     ***/

    @GET("public/search/album")
    fun searchAllAlbums(
        @Query(
            "text"
        ) text: String, @Query("page") page: Int, @Query("size") count: Int
    ): Call<SearchOverAll>

    /**
     * Returns the same SearchOverAll wrapper as the album and artist searches, so callers read the
     * matching section of it.
     */
    @GET("public/search/track")
    fun searchAllTracks(
        @Query(
            "text"
        ) text: String, @Query("page") page: Int, @Query("size") count: Int
    ): Call<SearchOverAll>

    /**
     * Uses page/size paging, unlike the form-based searchArtists below, which uses begin/total.
     */
    @GET("public/search/artist")
    fun searchAllArtists(
        @Query(
            "text"
        ) text: String, @Query("page") page: Int, @Query("size") count: Int
    ): Call<SearchOverAll>

    /**
     * Form-encoded POST under search/ without the public/ prefix, with begin/total paging.
     */
    @FormUrlEncoded
    @POST("search/artist/")
    fun searchArtists(
        @Field("keyword") keyword: String,
        @Field("begin") begin: Int, @Field("total") total: Int
    ): Call<List<Artist>>

    /**
     * Same form and paging layout as searchArtists and searchAlbums, returning tracks.
     */
    @FormUrlEncoded
    @POST("search/track/")
    fun searchTracks(
        @Field("keyword") keyword: String,
        @Field("begin") begin: Int, @Field("total") total: Int
    ): Call<List<Track>>


    @GET
    fun remoteConfig(@Url url: String = "https://music.example/app/config/android.json"): Call<RemoteConfigDto>

    /**
     * The coroutine twin of remoteConfig, with the same default address.
     */
    @GET
    suspend fun remoteConfigSuspended(@Url url: String = "https://music.example/app/config/android.json"): Response<RemoteConfigDto>

    /**
     * @param albumId  :album Id
     */
    @GET("public/comments/albums/list/")
    fun listAlbumComments(
        @Query("id") albumId: Long,
        @Query("begin") begin: Int, @Query("size") size: Int
    ): Call<List<Comment>>

    /**
     * page and size are Long here, while listAllPlayLists uses Int; albumType sends a
     * comma-separated list as one value.
     */
    @GET("public/search/album/filter?sorts=create_date+desc&appFriendly=true&albumType=Regular,Podcast,Video&newInMarket=yes")
    fun listNewInMarketAlbums(@Query("page") page: Long, @Query("size") count: Long): Call<List<Album>>

    /**
     * Filters on badgeEnable=true with no sorts parameter, so the result order is left to the
     * server.
     */
    @GET("public/search/album/filter?badgeEnable=true&albumType=Regular,Podcast,Video&appFriendly=true")
    fun listAwardeeAlbums(@Query("page") page: Long, @Query("size") count: Long): Call<List<Album>>

    /**
     * tags is appended after the fixed filters, which restrict results to free single music
     * tracks.
     */
    @GET("public/search/track/filter?sorts=create_date+desc&appFriendly=true&isFree=yes&albumType=singleTrack&contentTypes=music")
    fun listTracksOfGenre(@Query("page") page: Long, @Query("size") count: Long, @Query("tags")tags: String): Call<List<Track>>

    /**
     * Newest first, limited to the audio-book content type.
     */
    @GET("public/search/album/filter?sorts=create_date+desc&appFriendly=true&contentTypes=audio-book")
    fun listNewAudioBook(@Query("page") page: Long, @Query("size") count: Long): Call<List<Album>>

    /**
     * contentTypes and tags come from the caller because neither appears in the fixed string, so
     * neither is sent twice.
     */
    @GET("public/search/album/filter?sorts=create_date+desc&appFriendly=true")
    fun listAlbumsOfGenre(
        @Query("page") page: Long,
        @Query("size") count: Long,
        @Query("contentTypes") contentTypes: String,
        @Query("tags") tags: String
    ): Call<List<Album>>

    /**
     * Uses the track filter path with a caller-supplied map; a map key that repeats a fixed one,
     * such as sorts, is sent twice.
     */
    @GET("public/search/track/filter?sorts=create_date+desc&appFriendly=true")
    fun listAlbumsOfGenreTrack(@QueryMap(encoded = false) filter: Map<String, String>): Call<List<Album>>

    /**
     * The coroutine twin of listAllPlayLists, with the same fixed filters and Int paging.
     */
    @GET("public/search/album/filter?contentTypes=playlist&sorts=create_date+desc&appFriendly=true")
    suspend fun listAllPlayListsSuspended(@Query("page") page: Int, @Query("size") count: Int): Response<List<Album>>

    /**
     * The coroutine twin of listAwardeeAlbums.
     */
    @GET("public/search/album/filter?badgeEnable=true&albumType=Regular,Podcast,Video&appFriendly=true")
    suspend fun listAwardeeAlbumsSuspended(@Query("page") page: Long, @Query("size") count: Long): Response<List<Album>>

    /**
     * The values filter in the path is already percent-encoded, so Retrofit sends it as it stands;
     * paging here uses from/length instead of page/size.
     */
    @GET("public/publisher/list/?sortColumn=name&sortValue=&values=%7B%22badgeEnable_%22%3Atrue%7D")
    suspend fun listAwardeePublishersSuspended(@Query("from") from: Int, @Query("length") length: Int): Response<List<Publisher>>

    /**
     * Sorts by sells and adds period=week, so unlike listBestSellingAlbums it takes fixed paging
     * parameters instead of a map.
     */
    @GET("public/search/album/filter?sorts=sells+desc&appFriendly=true&period=week&albumType=Regular,Podcast,Video")
    fun listBestSellingAlbumsOfWeek(@Query("page") page: Long, @Query("size") count: Long): Call<List<Album>>

    /**
     * Uses the default QueryMap encoding, so the caller's keys and values are URL-encoded, and a
     * null key or value throws.
     */
    @GET("public/search/track/filter?isFree=yes&sorts=create_date+desc&appFriendly=true")
    fun listFreeTracks(@QueryMap query: Map<String, String>): Call<List<Track>>

    /**
     * Newest single tracks, paged with Long page and size values.
     */
    @GET("public/search/track/filter?albumType=SingleTrack&sorts=create_date+desc&appFriendly=true")
    fun listNewTracks(@Query("page") page: Long, @Query("size") count: Long): Call<List<Track>>

    /**
     * Takes the source album's id and a result size; the path has no trailing slash.
     */
    @GET("public/recommender/similar/album")
    fun listRecommendedAlbums(@Query("albumId") albumId: Long, @Query("size") size: Int): Call<List<Album>>

}

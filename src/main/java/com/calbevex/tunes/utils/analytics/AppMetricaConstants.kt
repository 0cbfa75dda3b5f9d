/*
 * Holds the fixed string names used for analytics: the first block gives event names and plain
 * values, and the second gives property keys. Most event names join a screen or element to a
 * suffix such as -PageView, -Scrolled, -Clicked, -Opened, -DataLoaded or -Action. Every member is
 * a const val, so callers receive the literal string.
 */
package com.calbevex.tunes.utils.analytics

/**
 * The object has no state or methods. Callers use the string value, not the Kotlin name, so a
 * constant can be renamed freely, but editing its text changes what every caller uses.
 */
object AppMetricaConstants {

    // Values
    const val ALBUM = "ALBUM"
    /**
     * Upper-case plain values, unlike the hyphenated event names below. PLAY and PLAYING, and STOP
     * and STOPPED, are separate strings, so each must be matched exactly.
     */
    const val TRACK = "TRACK"
    const val PLAY = "PLAY"
    const val PLAYING = "PLAYING"
    const val STOP = "STOP"
    const val STOPPED = "STOPPED"
    /**
     * These values match the stem of the related -PageView names below: PurchasedTracks and
     * PurchasedTracks-PageView differ only by the suffix.
     */
    const val PURCHASED_TRACKS = "PurchasedTracks"
    const val PURCHASED_ALBUMS = "PurchasedAlbums"
    const val DOWNLOADED_TRACKS = "DownloadedTracks"
    /**
     * The album and artist views keep the word By in their stem. DOWNLOADED_TRACKS_ALBUMS further
     * down reads AlbumsOfDownloadedTracks instead.
     */
    const val DOWNLOADED_TRACKS_BY_ALBUM_PAGE_VIEW = "DownloadedTracksByAlbum-PageView"
    const val DOWNLOADED_TRACKS_BY_ARTIST_PAGE_VIEW = "DownloadedTracksByArtist-PageView"

    /**
     * Screen-view and scroll pairs share one stem, as AwardeeAlbums does. The publishers pair uses
     * the plural AwardeePublishers, although both constant names are singular.
     */
    const val DOWNLOADED_TRACKS_SEARCH_PAGE_VIEW = "DownloadedTracksSearch-PageView"
    const val AWARDEE_PUBLISHER_PAGE_VIEW = "AwardeePublishers-PageView"
    const val AWARDEE_PUBLISHER_SCROLLED = "AwardeePublishers-Scrolled"
    const val AWARDEE_ALBUMS_PAGE_VIEW = "AwardeeAlbums-PageView"
    const val AWARDEE_ALBUMS_PAGE_SCROLLED = "AwardeeAlbums-Scrolled"
    const val ARTISTS_BY_SEARCH_PAGE_VIEW = "ArtistsBySearch-PageView"
    const val ARTISTS_BY_SEARCH_SCROLLED = "ArtistsBySearch-Scrolled"
    const val ALBUMS_BY_SEARCH_PAGE_VIEW = "AlbumsBySearch-PageView"
    const val ALBUMS_BY_SEARCH_SCROLLED = "AlbumsBySearch-Scrolled"
    const val TRACKS_BY_SEARCH_PAGE_VIEW = "TracksBySearch-PageView"
    const val TRACKS_BY_SEARCH_SCROLLED = "TracksBySearch-Scrolled"
    const val ALBUMS_BY_GENRE_PAGE_VIEW = "AlbumsByGenre-PageView"
    const val ALBUMS_BY_GENRE_SCROLLED = "AlbumsByGenre-Scrolled"
    const val TRACKS_BY_GENRE_PAGE_VIEW = "TracksByGenre-PageView"
    const val TRACKS_BY_GENRE_SCROLLED = "TracksByGenre-Scrolled"
    /**
     * Single screen views that have no -Scrolled partner.
     */
    const val HOME_PAGE_VIEW = "Home-PageView"
    const val SIGN_IN_WITH_GOOGLE_PAGE_VIEW = "SignInWithGoogle-PageView"
    const val SIGNUP_PAGE_VIEW = "SignUp-PageView"
    const val ARTIST_PAGE_VIEW = "Artist-PageView"
    const val ARTIST_ALBUMS_PAGE_VIEW = "ArtistAlbums-PageView"
    const val ARTIST_ALBUMS_SCROLLED = "ArtistAlbums-Scrolled"
    const val ARTIST_SINGLE_TRACKS_PAGE_VIEW = "ArtistSingleTracks-PageView"
    const val ARTIST_SINGLE_TRACKS_SCROLLED = "ArtistSingleTracks-Scrolled"
    const val PUBLISHER_PAGE_VIEW = "Publisher-PageView"
    const val MUSIC_ITEM_PAGE_VIEW = "MusicItem-PageView"
    const val ALBUM_PAGE_VIEW = "Album-PageView"
    const val TRACK_PAGE_VIEW = "Track-PageView"
    const val PROFILE_PAGE_VIEW = "Profile-PageView"
    const val RECOVER_PASSWORD_PAGE_VIEW = "RecoverPassword-PageView"
    const val RESET_PASSWORD_PAGE_VIEW = "ResetPassword-PageView"
    /**
     * Some stems keep a class-style word, as in RequestPermissionActivity, LoginSignUpActivity and
     * ImageCropActivity, so the text cannot be rebuilt from the constant name alone.
     */
    const val REQUEST_PERMISSION_PAGE_VIEW = "RequestPermissionActivity-PageView"
    const val FEEDBACK_PAGE_VIEW = "Feedback-PageView"
    const val ABOUT_US_PAGE_VIEW = "AboutUs-PageView"
    const val LOGIN_SIGNUP_ACTIVITY_PAGE_VIEW = "LoginSignUpActivity-PageView"
    const val NOTIFICATION_ACTIVITY_PAGE_VIEW = "NotificationActivity-PageView"
    const val LOGIN_PAGE_VIEW = "Login-PageView"
    const val DOWNLOADED_TRACKS_PAGE_VIEW = "DownloadedTracks-PageView"
    const val PURCHASED_TRACKS_PAGE_VIEW = "PurchasedTracks-PageView"
    const val PURCHASED_ALBUMS_PAGE_VIEW = "PurchasedAlbums-PageView"
    const val BUY_CREDIT_PAGE_VIEW = "BuyCredit-PageView"
    /**
     * The constant name says SEARCH, but the value is SearchInitial-PageView, which sets it apart
     * from SEARCH_RESULT_PAGE_VIEW two lines below.
     */
    const val SEARCH_PAGE_VIEW = "SearchInitial-PageView"
    const val HIDDEN_MENU_PAGE_VIEW = "HiddenMenu-PageView"
    const val SEARCH_RESULT_PAGE_VIEW = "SearchResult-PageView"
    const val IMAGE_CROP_ACTIVITY_PAGE_VIEW = "ImageCropActivity-PageView"
    const val SETTINGS_PAGE_VIEW = "Settings-PageView"

    /**
     * Click and playback events. The three MusicService names differ only in Played, Paused and
     * Stopped.
     */
    const val DOWNLOADED_TRACKS_SEARCH_CLICKED = "DownloadedTracksSearch-Clicked"
    const val SEARCH_PHRASE_BUTTON_CLICKED = "SearchPhraseButton-Clicked"
    const val MUSIC_SERVICE_PLAYED = "MusicService-Played"
    const val MUSIC_SERVICE_PAUSED = "MusicService-Paused"
    const val MUSIC_SERVICE_STOPPED = "MusicService-Stopped"
    /**
     * Home-section list pairs, again one -PageView and one -Scrolled name with a shared stem.
     * GENRES_PAGE_VIEW has no scroll partner.
     */
    const val BEST_SELLER_PAGE_VIEW = "BestSeller-PageView"
    const val BEST_SELLER_SCROLLED = "BestSeller-Scrolled"
    const val NEW_IN_MARKET_PAGE_VIEW = "NewInMarket-PageView"
    const val NEW_IN_MARKET_SCROLLED = "NewInMarket-Scrolled"
    const val SINGLE_TRACKS_PAGE_VIEW = "SingleTracks-PageView"
    const val SINGLE_TRACKS_SCROLLED = "SingleTracks-Scrolled"
    const val PLAYLISTS_PAGE_VIEW = "Playlists-PageView"
    const val PLAYLISTS_SCROLLED = "Playlists-Scrolled"
    const val PODCASTS_PAGE_VIEW = "Podcasts-PageView"
    const val PODCASTS_SCROLLED = "Podcasts-Scrolled"
    const val GENRES_PAGE_VIEW = "Genres-PageView"
    const val RADIO_BUTTON_CLICKED = "RadioButton-Clicked"
    /**
     * The value reads DownloadTrackRowButton, not the DownloadTrackButton that the constant name
     * suggests.
     */
    const val DOWNLOAD_TRACK_BUTTON_CLICKED = "DownloadTrackRowButton-Clicked"
    const val REMOVE_ITEM_FROM_CART_CLICKED = "RemoveItemFromCart-Clicked"
    const val PURCHASE_CREDIT_ITEM_CLICKED = "PurchaseCreditItem-Clicked"
    const val GENRE_ITEM_IN_HOME_SLIDER_CLICKED = "GenreItemInHomeSlider-Clicked"
    const val APPLY_DISCOUNT_IN_CART_CLICKED = "ApplyDiscountInCart-Clicked"
    /**
     * The only name in this set with the -ShareMusic suffix.
     */
    const val ALBUM_PAGE_SHARE_MUSIC = "Album-ShareMusic"
    /**
     * Artist track and album clicks come in pairs: the item itself and its More link, for each of
     * the Track, Album and Artist pages.
     */
    const val ARTIST_TRACK_IN_TRACK_PAGE_CLICKED = "ArtistTrackInTrackPage-Clicked"
    const val MORE_ARTIST_TRACKS_IN_TRACK_PAGE_CLICKED = "MoreArtistTracksInTrackPage-Clicked"
    const val ARTIST_ALBUM_IN_ALBUM_PAGE_CLICKED = "ArtistAlbumInAlbumPage-Clicked"
    const val MORE_ARTIST_ALBUMS_IN_ALBUM_PAGE_CLICKED = "MoreArtistAlbumsInAlbumPage-Clicked"
    const val ARTIST_ALBUM_IN_ARTIST_PAGE_CLICKED = "ArtistAlbumInArtistPage-Clicked"
    const val MORE_ARTIST_ALBUMS_IN_ARTIST_PAGE_CLICKED = "MoreArtistAlbumsInArtistPage-Clicked"
    const val ARTIST_TRACK_IN_ARTIST_PAGE_CLICKED = "ArtistTrackInArtistPage-Clicked"
    const val MORE_ARTIST_TRACKS_IN_ARTIST_PAGE_CLICKED = "MoreArtistTracksInArtistPage-Clicked"
    const val ARTIST_NAME_IN_MUSIC_ITEM_CLICKED = "ArtistNameInMusicItem-Clicked"
    const val SEARCH_BUTTON_IN_TOOLBAR_CLICKED = "SearchButtonInToolbar-Clicked"
    const val MORE_OPTION_FOR_AWARDEES_CLICKED = "MoreOptionForAwardees-Clicked"
    /**
     * The value spells Bestseller as one word with a lower-case s. BEST_SELLER_PAGE_VIEW above
     * uses BestSeller, so the two do not share a stem.
     */
    const val MORE_OPTION_FOR_BESTSELLERS_CLICKED = "MoreOptionForBestseller-Clicked"
    const val MORE_OPTION_FOR_NEW_IN_MARKET_CLICKED = "MoreOptionForNewInMarket-Clicked"
    const val MORE_OPTION_FOR_SINGLE_TRACKS_CLICKED = "MoreOptionForSingleTracks-Clicked"
    const val MORE_OPTION_FOR_PLAYLISTS_CLICKED = "MoreOptionForPlaylists-Clicked"
    const val MORE_OPTION_FOR_PODCASTS_CLICKED = "MoreOptionForPodcasts-Clicked"
    const val MORE_OPTION_FOR_GENRES_CLICKED = "MoreOptionForGenres-Clicked"

    /**
     * UPDATE and CREATE are distinct profile button events.
     */
    const val UPDATE_PROFILE_BUTTON_CLICKED = "UpdateProfileButton-Clicked"
    const val CREATE_PROFILE_BUTTON_CLICKED = "CreateProfileButton-Clicked"
    const val RADIO_SHARE_BUTTON_CLICKED = "RadioShareButton-Clicked"

    /**
     * These names mark a load finishing rather than a user click. BUY_CREDIT's value ends in
     * CurrencyDataLoaded, not just DataLoaded.
     */
    const val IN_APP_FEEDBACK = "InAppFeedback"
    const val BUY_CREDIT_CURRENCY_LOADED = "BuyCredit-CurrencyDataLoaded"
    const val PURCHASED_TRACKS_DATA_LOADED = "PurchasedTracks-DataLoaded"
    const val PURCHASED_ALBUMS_DATA_LOADED = "PurchasedAlbums-DataLoaded"

    /**
     * Cart, dialog and ActivateRBT events; ActivateRBT has no suffix and is kept exactly as
     * written.
     */
    const val CART_DIALOG_OPENED = "CartDialog-Opened"
    const val ITEM_ADDED_TO_CART = "ItemAddedToCart"
    const val VPN_IS_CONNECTED_DIALOG_OPENED = "VpnIsConnectedDialog-Opened"
    const val ACTIVATE_RBT = "ActivateRBT"

    /**
     * Login state events end in -Action. The radio value uses PlayStateChanged, where the constant
     * name says CHANGES.
     */
    const val USER_LOGGED_IN_TO_APP = "UserLoggedIn-Action"
    const val USER_LOGGED_OUT = "UserLoggedOut-Action"
    const val RADIO_PLAY_STATE_CHANGES = "Radio-PlayStateChanged"

    // Properties
    const val INDEX = "Index"
    /**
     * DOLLAR, RIAL and CURRENCY are three separate keys.
     */
    const val DOLLAR = "Dollar"
    const val RIAL = "Rial"
    const val TOTAL_NUMBER_OF_TRACKS = "TotalNumberOfTracks"
    const val TOTAL_NUMBER_OF_ALBUMS = "TotalNumberOfAlbums"
    const val TOTAL_NUMBER_OF_ARTISTS = "TotalNumberOfArtists"
    /**
     * The values reverse the constant names' word order: AlbumsOfDownloadedTracks and
     * ArtistsOfDownloadedTracks.
     */
    const val DOWNLOADED_TRACKS_ALBUMS = "AlbumsOfDownloadedTracks"
    const val DOWNLOADED_TRACKS_ARTISTS = "ArtistsOfDownloadedTracks"
    const val CONTENT_TYPE = "ContentType"
    const val ITEM_TYPE = "ItemType"
    const val ALBUM_NAME = "AlbumName"
    /**
     * These keys are distinct from the plain ALBUM_NAME and TRACK_NAME keys.
     */
    const val CLICKED_ALBUM_NAME = "ClickedAlbumName"
    const val CLICKED_TRACK_NAME = "ClickedTrackName"
    const val ARTIST_NAME = "ArtistName"
    const val TRACK_NAME = "TrackName"
    const val PAGE_SIZE = "PageSize"
    const val PAGE = "Page"
    const val PUBLISHER_NAME = "PublisherName"
    const val PHONE_NUMBER = "PhoneNumber"
    const val CURRENCY = "Currency"
    const val FULL_NAME = "FullName"
    const val EMAIL = "Email"
    const val TITLE = "Title"
    const val USER_CREDIT_BALANCE = "UserCreditBalance"
    /**
     * Unlike most keys, this value has spaces, as do HAS_CREDIT, which also ends in a question
     * mark, and PLAY_DURATION. They must be copied character for character.
     */
    const val BASKET_SIZE_BEFORE_REMOVE = "Basket Size Before Remove"

    const val IS_NOTIFICATION_ENABLED = "IsNotificationEnabled"
    const val ITEM_NAME = "ItemName"
    const val HAS_CREDIT = "Has Credit?"
    const val PRICE = "Price"
    /**
     * The values differ in number: NoTracksPurchased against NoAlbumPurchased. NUMBER_OF_LIKES
     * maps to LikesCount.
     */
    const val NO_PURCHASED_TRACKS = "NoTracksPurchased"
    const val NO_PURCHASED_ALBUMS = "NoAlbumPurchased"
    const val NUMBER_OF_LIKES = "LikesCount"
    const val DISCOUNT_CODE = "DiscountCode"
    const val SHOW_NOTIFICATION = "ShowNotification"
    const val STATUS_IS_USER_LOGGED_IN = "IsUserLoggedIn"
    /**
     * The key text is just Intent.
     */
    const val INTENT = "Intent"

    /**
     * PushReceive and PushOpen have no hyphenated suffix, unlike the event names in the first
     * block.
     */
    const val PUSH_RECEIVE = "PushReceive"
    const val PUSH_OPEN = "PushOpen"
    const val NAME_OF_GENRE = "NameOfGenre"
    const val PAGINATION_INFO = "PaginationInfo"
    const val ORIGIN_ALBUM = "OriginAlbum"
    const val ORIGIN_TRACK = "OriginTrack"
    /**
     * The key text is SearchedKeyword, although the constant name says PHRASE.
     */
    const val SEARCHED_PHRASE = "SearchedKeyword"

    /**
     * The key text names seconds as the unit.
     */
    const val PLAY_DURATION = "Duration (seconds)"
    const val NEW_STATE = "NewState"
    /**
     * Upper-case plain values, like those at the top of the object.
     */
    const val NONE = "NONE"
    const val FREE = "FREE"
}

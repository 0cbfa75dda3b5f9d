/*
 * Defines the string keys shared by Sender and Receiver: one broadcast action, the extra names
 * carried on each intent, and the method names that choose which callback runs.
 */
package com.zenlemex.googlesignin.localbroadcasting;

public class Constants {

    public static class Extras {
        public static final String TOKEN = "token";

        public static final String CONNECTION_RESULT = "connectionResult";

        /**
         * Every sent intent carries one of the Methods values under this key, and Receiver
         * branches on it.
         */
        public static final String METHOD_NAME = "method_name";
    }

    public static class Methods {
        public static final String SHOW_ERROR_DIALOG = "showErrorDialog";

        public static final String SHOW_SIGNING_IN_UI = "showSigningInUI";
        public static final String SHOW_SIGNED_IN_UI = "showSignedInUI";
        public static final String SHOW_SIGNED_OUT_UI = "showSignedOutUI";

        public static final String ON_TOKEN_RETRIEVED = "onTokenRetrieved";
    }

    public static class Actions {
        public static final String SIGN_IN_WITH_GOOGLE_LOCAL_BROADCAST_CHANNEL = "sign_in_with_google_local_broadcast_channel";
    }
}

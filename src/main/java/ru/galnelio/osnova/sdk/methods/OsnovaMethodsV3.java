/*
 * Retrofit declarations for account endpoints: email and social sign-in, registration, password
 * flows, token refresh, logout, ending sessions and freezing. Methods that take arguments are
 * form-encoded POSTs, and the social calls also put their provider into a path segment. Every
 * method except authRefresh is a suspend call, and replies are OsnovaResultV3 holding either
 * AuthData or a raw JsonElement.
 */
package ru.galnelio.osnova.sdk.methods;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.galnelio.osnova.sdk.model.OsnovaResultV3;
import ru.galnelio.osnova.sdk.model.auth.AuthData;

public final class OsnovaMethodsV3 {
    /**
     * Shared Companion instance; the int passed to its constructor is never read.
     */
    public static final Companion companion = new Companion(0);

    public interface Methods {
        /**
         * Email and password go in the form-encoded request body, not the URL; login below sends
         * the same pair.
         */
        @FormUrlEncoded
        @POST("auth/email/unfreeze")
        Object authEmailUnfreeze(
                @Field("email") String email,
                @Field("password") String password,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        @FormUrlEncoded
        @POST("auth/email/login")
        Object authEmailLogin(
                @Field("email") String email,
                @Field("password") String password,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        /**
         * Unlike the login calls, registration also sends a name field, and its reply is untyped
         * JSON rather than AuthData.
         */
        @FormUrlEncoded
        @POST("auth/email/register")
        Object authEmailRegister(
                @Field("email") String email,
                @Field("password") String password,
                @Field("name") String name,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        @FormUrlEncoded
        @POST("auth/email/confirm")
        Object authEmailConfirm(
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        @FormUrlEncoded
        @POST("auth/email/password/reset")
        Object authResetPasswordByEmail(
                @Field("email") String email,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        @POST("auth/email/password/change")
        Object authChangePasswordByEmail(
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        @FormUrlEncoded
        @POST("auth/email/password/confirm")
        Object authConfirmPasswordChange(
                @Field("key") String key,
                @Field("password") String password,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        @FormUrlEncoded
        @POST("users/email/confirm")
        Object authConfirmEmailChange(
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        /**
         * The authType value is URL-encoded into the path, so authType "abc" posts to
         * auth/abc/inup; the unfreeze and link calls below follow the same pattern.
         */
        @FormUrlEncoded
        @POST("auth/{authType}/inup")
        Object authSocialAuth(
                @Path("authType") String authType,
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        @FormUrlEncoded
        @POST("auth/{authType}/unfreeze")
        Object authSocialUnfreeze(
                @Path("authType") String authType,
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<AuthData>> continuation
        );

        @FormUrlEncoded
        @POST("auth/{authType}/link")
        Object authSocialLink(
                @Path("authType") String authType,
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        /**
         * Here the provider travels as the form field type instead of as a path segment.
         */
        @FormUrlEncoded
        @POST("auth/unlink")
        Object authSocialUnlink(
                @Field("type") String socialType,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        /**
         * Returns a Retrofit Call rather than suspending, so nothing is sent until the caller runs
         * execute() or enqueue(); a Call runs only once, and clone() gives a fresh one for a
         * retry.
         */
        @FormUrlEncoded
        @POST("auth/refresh")
        Call<OsnovaResultV3<AuthData>> authRefresh(@Field("token") String token);

        @FormUrlEncoded
        @POST("auth/logout")
        Object authLogout(
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        @FormUrlEncoded
        @POST("auth/sessions/terminate")
        Object userTerminateAllSessions(
                @Field("token") String token,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );

        @FormUrlEncoded
        @POST("auth/freeze")
        Object userFreeze(
                @Field("reason") String reason,
                Continuation<? super OsnovaResultV3<JsonElement>> continuation
        );
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() { }
    }
}

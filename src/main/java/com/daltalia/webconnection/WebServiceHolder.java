/*
 * Declares the app's HTTP API as a Retrofit interface, whose implementation Retrofit generates.
 * Each method maps to a relative "v3/" path, resolved against the base URL of the Retrofit
 * instance that creates it, and returns an unexecuted Call that the caller must execute or
 * enqueue. Read endpoints send the user id as a query parameter, most write endpoints send
 * form-encoded fields, and the PDF upload sends a multipart body.
 */
package com.daltalia.webconnection;

import com.daltalia.ui.activity.changepassword.model.Changepasswordprop;
import com.daltalia.ui.activity.contactus.model.SalesRepresentativeResponse;
import com.daltalia.ui.activity.forgotpassword.model.ForgetPasswordprop;
import com.daltalia.ui.activity.form.model.FormsManualsResponse;
import com.daltalia.ui.activity.inventory.model.InventoryData;
import com.daltalia.ui.activity.login.model.LoginResponse;
import com.daltalia.ui.activity.modelApproveState.UserIdResponse;
import com.daltalia.ui.activity.modelUploadPdf.PdfUpload;
import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;
import com.daltalia.ui.activity.pricing.model.PricingDetailResponse;
import com.daltalia.ui.activity.productdetail.model.RequestQuoteProp;
import com.daltalia.ui.activity.profile.model.ProfileResponse;
import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;
import com.daltalia.ui.activity.signup.model.SignupResponse;
import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;
import com.daltalia.ui.fragments.products.model.ProductReponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * To describe the methods of all webServices
 */

public interface WebServiceHolder {
    /**
     * Takes no parameters, so the same request is sent whatever user is signed in.
     */
    @GET("v3/returnEquipments")
    Call<EquipmentResponse> getEquipmentlist();

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name, while userId and productId are named here.
     */
    @Multipart
    @POST("v3/addPricingPdf")
    Call<PdfUpload> uploadPdf(
            @Part MultipartBody.Part file,
            @Part("userId") RequestBody userId, @Part("productId") RequestBody productId);

    /**
     * The same returnInventory path is declared three times, and the converter parses one response
     * into whichever model the method declares.
     */
    @GET("v3/returnInventory")
    Call<InventoryData> getInvertorResponse(@Query("userId") String userId);

    /**
     * Same request as getInvertorResponse, but parsed into PricingDetailResponse, so only fields
     * matching that model are filled.
     */
    @GET("v3/returnInventory")
    Call<PricingDetailResponse> getInventoryDetailRequest(@Query("userId") String userId);

    /**
     * Unlike the two calls above, this one sends no userId query parameter.
     */
    @GET("v3/returnInventory")
    Call<PricingDetailResponse> getInventoryFile();


    /**
     * categoryId is a primitive int, so it is always sent; a null userId would drop that query
     * parameter from the URL.
     */
    @GET("v3/returnProductsByCategory")
    Call<ProductReponse> getProductList(@Query("userId") String userId, @Query("categoryId") int categoryId);

    @GET("v3/returnRep")
    Call<SalesRepresentativeResponse> getRepoDetail(@Query("userId") String userId);


    @GET("v3/returnFormsManuals")
    Call<FormsManualsResponse> getFormAndManuals(@Query("userId") String userId);

    @GET("v3/returnProfile")
    Call<ProfileResponse> getProfileDetailFromServer(@Query("userId") String userId);

    @GET("v3/returnModels")
    Call<SalesROIThreeData> getSalesROIThreeData(@Query("userId") String userId);

    @GET("v3/returnPricings")
    Call<PricingDetailResponse> getPricingDetailRequest(@Query("userId") String userId);

    /**
     * Retrofit rejects a FormUrlEncoded method with no Field parameters, so every form-encoded
     * method here takes at least one.
     */
    @FormUrlEncoded
    @POST("v3/changePassword")
    Call<Changepasswordprop> getchangePassword(
            @Field("userId") String userId,
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword

    );


    @FormUrlEncoded
    @POST("v3/forgotPassword")
    Call<ForgetPasswordprop> getForgetResponse(@Field("email") String email);

    /**
     * Fetches notifications with a POST rather than a GET, so the user id goes in the form body
     * instead of the URL.
     */
    @FormUrlEncoded
    @POST("v3/returnNotifications")
    Call<ReturnNotificationProp> getNotifications(@Field("userId") String userId);

    /**
     * Sends the image as a plain string field, not a multipart part, so the caller must pass an
     * already encoded or referenced value.
     */
    @FormUrlEncoded
    @POST("v3/editProfile")
    Call<ProfileResponse> updateUserProfile(
            @Field("image") String image,
            @Field("fullName") String fullName,
            @Field("userId") String userId

    );

    @FormUrlEncoded
    @POST("v3/returnApproveStatus")
    Call<UserIdResponse> approveStatus(@Field("userId") String userId);


    /**
     * Sends the device token along with the account data.
     */
    @FormUrlEncoded
    @POST("v3/register")
    Call<SignupResponse> signupOnSetver(
            @Field("fullName") String fullName,
            @Field("userName") String userName,
            @Field("email") String email,
            @Field("password") String password,
            @Field("deviceToken") String deviceToken);

    /**
     * Sends the device token with the credentials.
     */
    @FormUrlEncoded
    @POST("v3/login")
    Call<LoginResponse> loginRequestToServer(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("deviceToken") String deviceToken
    );

    /**
     * A null argument leaves that field out of the form body rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("v3/requestQuote")
    Call<RequestQuoteProp> requestQuote(@Field("userId") String userId,
                                        @Field("productId") String productId,
                                        @Field("name") String name,
                                        @Field("company") String company,
                                        @Field("email") String email,
                                        @Field("phone") String phone,
                                        @Field("comment") String comment
    );

}

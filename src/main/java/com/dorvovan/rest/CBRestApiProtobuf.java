/*
 * Declares the Retrofit endpoints of the household, meal-plan, inventory, shopping, receipt,
 * account and device API, using protobuf message types as request bodies and results. Each method
 * maps to one HTTP call whose URL is built by putting @Path arguments into the annotated template
 * and appending @Query arguments. Methods that return Response hand back the raw reply without
 * decoding a body. Every GET method adds an Accept header for application/x-protobuf, and no other
 * method sets one here. Each method returns its result directly, so the caller blocks until the
 * reply arrives.
 */
package com.dorvovan.rest;

import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.protobufs.CPBAccessResponse;
import com.dorvovan.protobufs.CPBCreateTestHouseholdRequest;
import com.dorvovan.protobufs.CPBCuratedIngredientResponse;
import com.dorvovan.protobufs.CPBCuratedIngredientsResponse;
import com.dorvovan.protobufs.CPBHouseholdIngredientRequest;
import com.dorvovan.protobufs.CPBHouseholdIngredientResponse;
import com.dorvovan.protobufs.CPBHouseholdInventoryRequest;
import com.dorvovan.protobufs.CPBHouseholdInventoryResponse;
import com.dorvovan.protobufs.CPBHouseholdRequest;
import com.dorvovan.protobufs.CPBHouseholdResponse;
import com.dorvovan.protobufs.CPBLoginRequest;
import com.dorvovan.protobufs.CPBLoginResponse;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanStateRequest;
import com.dorvovan.protobufs.CPBMealPlanStateResponse;
import com.dorvovan.protobufs.CPBMealPlanThinkRequest;
import com.dorvovan.protobufs.CPBMealPlanThinkResponse;
import com.dorvovan.protobufs.CPBMealPlansResponse;
import com.dorvovan.protobufs.CPBMealRecipe;
import com.dorvovan.protobufs.CPBMobileDevice;
import com.dorvovan.protobufs.CPBPasswordForgotRequest;
import com.dorvovan.protobufs.CPBPasswordForgotResponse;
import com.dorvovan.protobufs.CPBPasswordResetRequest;
import com.dorvovan.protobufs.CPBPasswordResetResponse;
import com.dorvovan.protobufs.CPBPasswordUpdateRequest;
import com.dorvovan.protobufs.CPBPasswordUpdateResponse;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBReceiptItemList;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.protobufs.CPBShoppingCheckoutRequest;
import com.dorvovan.protobufs.CPBShoppingCheckoutResponse;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListRequest;
import com.dorvovan.protobufs.CPBShoppingListResponse;
import com.dorvovan.protobufs.CPBShoppingReceipt;
import com.dorvovan.protobufs.CPBSignUpRequest;
import com.dorvovan.protobufs.CPBSignUpResponse;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.protobufs.CPBUserResponse;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface CBRestApiProtobuf {
    /**
     * These path templates are kept as constants, but the request annotations below spell out
     * their own literal paths, so editing a constant here does not change any request.
     */
    public static final String ACCESS_REQUEST_API = "/access_request/";
    public static final String CHECKOUT_API = "/household/{householdId}/checkout/";
    public static final String HOUSEHOLD_API = "/household/";
    public static final String INGREDIENT_API = "/ingredient/";
    public static final String INVENTORY_API = "/household/{householdId}/inventory/";
    public static final String INVENTORY_LATEST_API = "/household/{householdId}/inventory/latest/";
    public static final String LOGIN_API = "/login/";
    public static final String MEAL_PLAN_API = "/household/{householdId}/meal_plan/";
    public static final String MEAL_PLAN_RECIPE_API = "/household/{householdId}/meal_plan/{mealPlanId}/recipe/{course}/{recipeId}";
    public static final String MEAL_PLAN_SUMMARY_API = "/household/{householdId}/meal_plan/{mealPlanId}/summary";
    public static final String MOBILE_DEVICE_API = "/user/{userId}/device/";
    public static final String PASSWORD_CHANGE_API = "/password/update";
    public static final String PASSWORD_FORGET_API = "/password/forgot";
    public static final String PASSWORD_RESET_API = "/password/reset";
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_LOW = 0;
    public static final String PHOTO_API = "/household/{householdId}/scanned_photo/";
    /**
     * Receipts themselves are created and updated under shopping_receipt (createReceipt,
     * updateReceipt), while receipt items are read and patched under this separate receipt path.
     */
    public static final String RECEIPT_API = "/household/{householdId}/shopping_receipt/";
    public static final String RECEIPT_ITEM_API = "/household/{householdId}/receipt/";
    public static final String SEARCH_API = "search/{searchText}";
    public static final String SHOPPING_LIST_API = "/household/{householdId}/shopping/";
    public static final String SIGNUP_API = "/signup/";
    public static final String USER_API = "/user/";

    /**
     * DELETE on a single meal plan; the raw Response is returned, so the caller checks the status
     * itself.
     */
    @DELETE("/household/{householdId}/meal_plan/{mealPlanId}")
    Response deleteMealPlan(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId);

    /**
     * POSTs a new receipt to the household's shopping_receipt collection; updateReceipt later PUTs
     * to that same collection with the receipt id appended.
     */
    @POST("/household/{householdId}/shopping_receipt/")
    CPBShoppingReceipt createReceipt(@Path("householdId") String householdId, @Body CPBShoppingReceipt receipt);

    /**
     * Overloaded by the three-argument getMealPlan further down, which calls the same URL with a
     * suggestions query parameter added.
     */
    @GET("/household/{householdId}/meal_plan/{mealPlanId}")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlan getMealPlan(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId);

    @POST("/household/{householdId}/meal_plan/{mealPlanId}/state_transition")
    CPBMealPlanStateResponse mealPlanStateTransition(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Body CPBMealPlanStateRequest request);

    @PUT("/household/{householdId}")
    CPBHouseholdResponse updateHousehold(@Path("householdId") String householdId, @Body CPBHouseholdRequest request);

    /**
     * PUT keyed by the device token under the user's device collection; mobileDeviceRegister at
     * the end POSTs the same CPBMobileDevice type to the collection itself, without a token.
     */
    @PUT("/user/{userId}/device/{deviceToken}")
    Response mobileDeviceSendPushNotification(@Path("userId") String userId, @Path("deviceToken") String deviceToken, @Body CPBMobileDevice device);

    /**
     * Paged variant of getAllMealPlans on the same URL. For example, limit "20" and offset "40"
     * append ?limit=20&offset=40 to /household/{householdId}/meal_plan/.
     */
    @GET("/household/{householdId}/meal_plan/")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlansResponse getAllMealPlansPaged(@Path("householdId") String householdId, @Query("limit") String limit, @Query("offset") String offset);

    @GET("/household/{householdId}/meal_plan/")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlansResponse getAllMealPlans(@Path("householdId") String householdId);

    @GET("/ingredient/{igLabel}")
    @Headers({"Accept: application/x-protobuf"})
    CPBCuratedIngredientResponse getIngredient(@Path("igLabel") String igLabel);

    /**
     * The search text fills a path segment and generic travels as a query string. For example,
     * searchText "milk" with generic "true" requests /ingredient/search/milk?generic=true.
     */
    @GET("/ingredient/search/{searchText}")
    @Headers({"Accept: application/x-protobuf"})
    CPBCuratedIngredientsResponse searchIngredients(@Path("searchText") String searchText, @Query("generic") String generic);

    @Deprecated
    @PUT("/household/{householdId}/inventory/")
    CPBHouseholdIngredientResponse updateInventoryItem(@Path("householdId") String householdId, @Body CPBHouseholdIngredientRequest request);

    /**
     * POST on meal_plan/think with a body plus a suggestions query; getCurrentMealPlan sends a GET
     * to the same URL with only the query.
     */
    @POST("/household/{householdId}/meal_plan/think")
    CPBMealPlanThinkResponse createOrGetMealPlan(@Path("householdId") String householdId, @Body CPBMealPlanThinkRequest request, @Query("suggestions") String suggestions);

    /**
     * Reads inventory/latest, the same path that updateInventory PATCHes and under which
     * deleteInventoryItem addresses single items.
     */
    @GET("/household/{householdId}/inventory/latest/")
    @Headers({"Accept: application/x-protobuf"})
    CPBHouseholdInventoryResponse getInventory(@Path("householdId") String householdId);

    @PUT("/user/{userId}")
    CPBUserResponse updateUser(@Path("userId") String userId, @Body CPBUser user);

    /**
     * The three query values are boxed Booleans, and Retrofit leaves a null value out of the query
     * string. Passing null therefore drops that parameter, unlike the primitive-boolean
     * getMealPlanSummary overload, which always sends true or false.
     */
    @PUT("/household/{householdId}/meal_plan/{mealPlanId}/summary")
    CPBMealPlan updateMealPlanSummary(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Body CPBMealPlan mealPlan, @Query("suggestions") Boolean suggestions, @Query("expand_chosen_dishes") Boolean expandChosenDishes, @Query("expand_shopping_list") Boolean expandShoppingList);

    /**
     * Replaces one receipt by id under the same shopping_receipt collection that createReceipt
     * POSTs to.
     */
    @PUT("/household/{householdId}/shopping_receipt/{receiptId}")
    CPBShoppingReceipt updateReceipt(@Path("householdId") String householdId, @Path("receiptId") String receiptId, @Body CPBShoppingReceipt receipt);

    /**
     * PATCH with a CPBHouseholdInventoryRequest to inventory/latest; the reply uses the same
     * response type as getInventory.
     */
    @PATCH("/household/{householdId}/inventory/latest/")
    CPBHouseholdInventoryResponse updateInventory(@Path("householdId") String householdId, @Body CPBHouseholdInventoryRequest request);

    @GET("/user/{userId}")
    @Headers({"Accept: application/x-protobuf"})
    CPBUserResponse getUser(@Path("userId") String userId);

    @GET("/household/{householdId}")
    @Headers({"Accept: application/x-protobuf"})
    CPBHouseholdResponse getHousehold(@Path("householdId") String householdId);

    /**
     * Deletes one item under inventory/latest, whereas createInventoryItem posts to inventory/
     * without latest.
     */
    @Deprecated
    @DELETE("/household/{householdId}/inventory/latest/{itemId}")
    Response deleteInventoryItem(@Path("householdId") String householdId, @Path("itemId") String itemId);

    @Deprecated
    @POST("/user/")
    CPBUserResponse createUser(@Body CPBUser user);

    @Deprecated
    @POST("/household/")
    CPBHouseholdResponse createHousehold(@Body CPBHouseholdRequest request);

    /**
     * Same URL as the two-argument getMealPlan with a suggestions query added; a null suggestions
     * value leaves the query out, matching the shorter overload.
     */
    @GET("/household/{householdId}/meal_plan/{mealPlanId}")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlan getMealPlan(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Query("suggestions") String suggestions);

    @GET("/household/{householdId}/shopping/")
    @Headers({"Accept: application/x-protobuf"})
    CPBShoppingListResponse getShoppingList(@Path("householdId") String householdId);

    @POST("/password/update")
    CPBPasswordUpdateResponse updatePassword(@Body CPBPasswordUpdateRequest request);

    @POST("/household/{householdId}/meal_plan/")
    CPBMealPlan createMealPlan(@Path("householdId") String householdId, @Body CPBMealPlan mealPlan);

    @POST("/household/{householdId}/checkout/")
    CPBShoppingCheckoutResponse createCheckout(@Path("householdId") String householdId, @Body CPBShoppingCheckoutRequest request);

    @PUT("/household/{householdId}/meal_plan/{mealPlanId}")
    CPBMealPlan updateMealPlan(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Body CPBMealPlan mealPlan);

    /**
     * PATCH on a single receipt item addressed by household, receipt and item ids; a
     * CPBReceiptItem is sent and one is returned.
     */
    @PATCH("/household/{householdId}/receipt/{receiptId}/items/{itemId}")
    CPBReceiptItem updateReceiptItem(@Path("householdId") String householdId, @Path("receiptId") String receiptId, @Path("itemId") String itemId, @Body CPBReceiptItem item);

    /**
     * Raw Response result; the body goes to /test_household/, outside the /household/ tree.
     */
    @POST("/test_household/")
    Response createTestHousehold(@Body CPBCreateTestHouseholdRequest request);

    @GET("/household/{householdId}/meal_plan/think")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlanThinkResponse getCurrentMealPlan(@Path("householdId") String householdId, @Query("suggestions") String suggestions);

    @POST("/access_request/")
    CPBAccessResponse requestAccess(@Body CPBAccessRequest request);

    /**
     * verificationState is a primitive int, so the verification_state parameter is always sent;
     * for example, passing 2 appends ?verification_state=2.
     */
    @GET("/household/{householdId}/receipt/items/")
    @Headers({"Accept: application/x-protobuf"})
    CPBReceiptItemList getReceiptItemToVerify(@Path("householdId") String householdId, @Query("verification_state") int verificationState);

    /**
     * course and recipeId fill the last two path segments; for example, course "2" and recipeId
     * "7" end the path in /recipe/2/7.
     */
    @GET("/household/{householdId}/meal_plan/{mealPlanId}/recipe/{course}/{recipeId}")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealRecipe getMealPlanRecipe(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Path("course") String course, @Path("recipeId") String recipeId);

    @Deprecated
    @DELETE("/household/{householdId}/shopping/{itemId}")
    Response deleteShoppingListItem(@Path("householdId") String householdId, @Path("itemId") String itemId);

    /**
     * Summary read with no query parameters; the five-argument overload below adds suggestions and
     * the two expand flags.
     */
    @GET("/household/{householdId}/meal_plan/{mealPlanId}/summary")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlan getMealPlanSummary(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId);

    @Deprecated
    @POST("/household/{householdId}/inventory/")
    CPBHouseholdIngredientResponse createInventoryItem(@Path("householdId") String householdId, @Body CPBHouseholdIngredientRequest request);

    /**
     * PATCHes the household's shopping list at the same path getShoppingList reads, returning the
     * same response type.
     */
    @PATCH("/household/{householdId}/shopping/")
    CPBShoppingListResponse updateShoppingList(@Path("householdId") String householdId, @Body CPBShoppingListRequest request);

    /**
     * Both expand flags are primitive booleans, so they always appear, as in
     * ?suggestions=1&expand_chosen_dishes=true&expand_shopping_list=false; only suggestions can be
     * left out, by passing null.
     */
    @GET("/household/{householdId}/meal_plan/{mealPlanId}/summary")
    @Headers({"Accept: application/x-protobuf"})
    CPBMealPlan getMealPlanSummary(@Path("householdId") String householdId, @Path("mealPlanId") String mealPlanId, @Query("suggestions") String suggestions, @Query("expand_chosen_dishes") boolean expandChosenDishes, @Query("expand_shopping_list") boolean expandShoppingList);

    @POST("/signup/")
    CPBSignUpResponse createSignup(@Body CPBSignUpRequest request);

    @Deprecated
    @POST("/household/{householdId}/shopping/")
    CPBShoppingListItem createShoppingListItem(@Path("householdId") String householdId, @Body CPBShoppingListItem item);

    @POST("/password/reset")
    CPBPasswordResetResponse resetPassword(@Body CPBPasswordResetRequest request);

    @POST("/password/forgot")
    CPBPasswordForgotResponse forgetPassword(@Body CPBPasswordForgotRequest request);

    @POST("/login/")
    CPBLoginResponse login(@Body CPBLoginRequest request);

    @POST("/household/{householdId}/scanned_photo/")
    CPBScannedPhoto photoUpload(@Path("householdId") String householdId, @Body CPBScannedPhoto photo);

    /**
     * Raw Response result, so no body is decoded; it pairs with the token-keyed PUT in
     * mobileDeviceSendPushNotification.
     */
    @POST("/user/{userId}/device/")
    Response mobileDeviceRegister(@Path("userId") String userId, @Body CPBMobileDevice device);
}

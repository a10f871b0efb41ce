/*
 * Shows a purchase screen with two subscription plans and one one-time lifetime product, fills in
 * their prices from the Play Billing library, and shows any plan the user already owns. onCreate
 * binds the views and creates a BillingManager with this activity as its listener. It wires each
 * plan card to selectPlan, which stores the chosen index in selectedPlan (0 monthly, 1 lifetime, 2
 * yearly) and rewrites the description text. BillingManager reports back through
 * onPurchasesLoaded, onProductDetailsLoaded and onPurchaseAcknowledged. The purchase callback
 * stores currentPurchase, which the details callback reads to work out the next renewal time. The
 * buy button uses selectedPlan and productDetails to launch the matching billing flow, so nothing
 * launches until product details have arrived.
 */
package com.syteto.videophotocollage.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.wallpaper.PreferenceStore;

/**
 * The activity is its own BillingListener, so the BillingManager built in onCreate calls its three
 * callbacks directly on this instance.
 */
public class InAppActivity extends AppCompatActivity implements BillingManager.BillingListener {
    public BillingManager billingHelper;
    public TextView dataText, subDataText, titleText, messageText;
    public TextView monthlyPriceText, yearlyPriceText, fromText, expiryText, lifetimePriceText,
            monthlyContinueText, yearlyContinueText, lifetimeContinueText, renewMsgText;
    public LinearLayout bottomBarLayout, boxesLayout;
    public ImageView closeImage, tickMonthly, tickYearly, tickImage;
    public LinearLayout subscriptionLayout;
    public Button buyButton;
    public CardView monthlyCard, yearlyCard, lifetimeCard;
    public View monthlyView, yearlyView, lifetimeView;

    /**
     * Plan index read by the buy button: 0 is monthly, 1 is lifetime, 2 is yearly. It starts at 0,
     * but onCreate selects lifetime (1) straight away.
     */
    public int selectedPlan = 0;
    /**
     * Empty until onProductDetailsLoaded replaces it. While it is empty, buyLifetime and
     * buySubscription return without doing anything.
     */
    public List<ProductDetails> productDetails = new ArrayList<>();
    /**
     * Set only by onPurchasesLoaded for a purchase in state 1. While it is null,
     * onProductDetailsLoaded computes no renewal date.
     */
    public Purchase currentPurchase = null;
    /**
     * Price text of the last selected card. It is passed to selectPlan so the description can
     * quote it, and stays empty until prices load.
     */
    public String selectedPrice = "";

    /**
     * Looks up the lifetime product in the loaded details and launches a one-time purchase flow
     * with no offer token. It launches nothing if the list is empty, the id is absent or the
     * billing client is not ready.
     */
    public static void buyLifetime(InAppActivity inAppActivity) {
        if (!inAppActivity.productDetails.isEmpty()) {
            for (ProductDetails productDetail : inAppActivity.productDetails) {
                if (productDetail.getProductId().equals("wallpaper_pro_lifetime")) {
                    BillingManager billingManager = inAppActivity.billingHelper;
                    if (billingManager.billingClient.isReady()) {
                        ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>();
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(productDetail);
                        arrayList.add(paramsBuilder.build());
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(arrayList);
                        BillingFlowParams flowParams = flowBuilder.build();
                        // The flow is launched against the manager's own context, cast to an
                        // Activity, rather than against the argument passed in.
                        billingManager.billingClient.launchBillingFlow((Activity) billingManager.context, flowParams);
                    }
                }
            }
        }
    }

    /**
     * Launches a subscription flow for the product whose id equals str. Subscriptions need an
     * offer token, unlike the lifetime flow. If the id matches nothing, or the client is not
     * ready, nothing happens.
     */
    public static void buySubscription(InAppActivity inAppActivity, String str) {
        if (!inAppActivity.productDetails.isEmpty()) {
            for (ProductDetails productDetail : inAppActivity.productDetails) {
                if (productDetail.getProductId().equals(str)) {
                    BillingManager billingManager = inAppActivity.billingHelper;
                    if (billingManager.billingClient.isReady()) {
                        // Always takes the first subscription offer's token, so the flow buys
                        // whichever offer Play lists first for this product.
                        String str2 = productDetail.getSubscriptionOfferDetails().get(0).getOfferToken();
                        ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>();
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(productDetail);
                        paramsBuilder.setOfferToken(str2);
                        arrayList.add(paramsBuilder.build());
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(arrayList);
                        BillingFlowParams flowParams = flowBuilder.build();
                        billingManager.billingClient.launchBillingFlow((Activity) billingManager.context, flowParams);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        BillingManager billingManager = this.billingHelper;
        // The helper is null only if onCreate never reached its construction. Ending the
        // connection here releases the billing client together with the screen.
        if (billingManager != null) {
            billingManager.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_in_app);
        getWindow().setFlags(512, 512);
        this.yearlyView = findViewById(R.id.viewSubscriptionYearly);
        this.lifetimeView = findViewById(R.id.viewSubscriptionLifeTime);
        this.boxesLayout = (LinearLayout) findViewById(R.id.liBoxes);

        // Logs a screen-open analytics event with an empty bundle.
        MyApp.instance.firebaseAnalytics.logEvent("in_app_activity", new Bundle());

        this.yearlyContinueText = (TextView) findViewById(R.id.txt_continue_Year);
        this.tickImage = (ImageView) findViewById(R.id.imgTick);
        this.monthlyContinueText = (TextView) findViewById(R.id.txt_continue_month);
        this.lifetimeContinueText = (TextView) findViewById(R.id.txt_continue_lifetime);
        this.titleText = (TextView) findViewById(R.id.big_title);
        this.messageText = (TextView) findViewById(R.id.message);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
        this.monthlyView = findViewById(R.id.viewSubscriptionMonthly);
        this.tickMonthly = (ImageView) findViewById(R.id.imgTickMonthly);
        this.tickYearly = (ImageView) findViewById(R.id.imgTickYearly);
        this.buyButton = (Button) findViewById(R.id.btnBuy);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear);
        this.subDataText = (TextView) findViewById(R.id.txt_sub_data);
        this.monthlyPriceText = (TextView) findViewById(R.id.text_price_month);
        this.lifetimePriceText = (TextView) findViewById(R.id.text_price_lifetime);
        this.renewMsgText = (TextView) findViewById(R.id.txt_renew_msg_type);
        this.yearlyPriceText = (TextView) findViewById(R.id.text_price_year);
        this.monthlyCard = (CardView) findViewById(R.id.cardMonthly);
        this.closeImage = (ImageView) findViewById(R.id.imgClose);
        this.dataText = (TextView) findViewById(R.id.txtData);
        this.fromText = (TextView) findViewById(R.id.from);
        this.yearlyCard = (CardView) findViewById(R.id.cardYearly);
        this.subscriptionLayout = (LinearLayout) findViewById(R.id.subscription);
        this.bottomBarLayout = (LinearLayout) findViewById(R.id.ll_bottom_bar_text);
        this.lifetimeCard = (CardView) findViewById(R.id.cardLifeTime);
        this.expiryText = (TextView) findViewById(R.id.to);
        // Passing this activity as the listener routes the product and purchase callbacks below
        // back to this instance.
        this.billingHelper = new BillingManager(this, this);
        // Lifetime is highlighted from the start with an empty price, because no product details
        // exist yet.
        selectPlan(this.lifetimeView, this.lifetimeCard, 1, "");
        this.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    InAppActivity inAppActivity = InAppActivity.this;
                    // Refuses a purchase that is already covered by the type BillingManager has
                    // saved. Monthly is blocked when the saved type is monthly or yearly, and
                    // yearly is blocked when it is yearly. Lifetime is never blocked here.
                    if (inAppActivity.selectedPlan == 0 && BillingManager.getType(inAppActivity).equals("wallpaper_pro_month")) {
                        Toast.makeText(InAppActivity.this, "Already subscribed this plan", 0).show();
                    } else if (inAppActivity.selectedPlan == 0 && BillingManager.getType(inAppActivity).equals("wallpaper.pro.year")) {
                        Toast.makeText(InAppActivity.this, "Already subscribed Yearly plan", 0).show();
                    } else if (inAppActivity.selectedPlan == 2 && BillingManager.getType(inAppActivity).equals("wallpaper.pro.year")) {
                        Toast.makeText(InAppActivity.this, "Already subscribed this plan", 0).show();
                    } else {
                        // Dispatches on the plan index. Each helper checks for itself that details
                        // are loaded and the client is ready.
                        int i = inAppActivity.selectedPlan;
                        if (i == 1) {
                            InAppActivity.buyLifetime(inAppActivity);
                        } else if (i == 2) {
                            InAppActivity.buySubscription(inAppActivity, "wallpaper.pro.year");
                        } else if (i == 0) {
                            InAppActivity.buySubscription(inAppActivity, "wallpaper_pro_month");
                        }
                    }

                    // This event is logged even when a toast refused the purchase. Any index other
                    // than 0 or 1 is reported as yearly.
                    Bundle b = new Bundle();
                    if (InAppActivity.this.selectedPlan == 0) {
                        b.putString("purchase_type", "monthly");
                    } else if (InAppActivity.this.selectedPlan == 1) {
                        b.putString("purchase_type", "lifetime");
                    } else {
                        b.putString("purchase_type", "yearly");
                    }
                    // Any exception in this handler, including one from launching the flow, is
                    // swallowed with no feedback.
                    MyApp.instance.firebaseAnalytics.logEvent("in_app_btn_buy", b);

                } catch (Exception unused) {
                }
            }
        });
        this.lifetimeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InAppActivity inAppActivity = InAppActivity.this;
                // Each card listener copies its own price text into selectedPrice before calling
                // selectPlan, so the description quotes the price on that card.
                inAppActivity.selectedPrice = inAppActivity.lifetimePriceText.getText().toString();
                InAppActivity inAppActivity2 = InAppActivity.this;
                inAppActivity2.selectPlan(inAppActivity2.lifetimeView, inAppActivity2.lifetimeCard, 1, inAppActivity2.selectedPrice);
            }
        });
        this.yearlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InAppActivity inAppActivity = InAppActivity.this;
                // Yearly is index 2, not 1, to match the buy-button dispatch.
                inAppActivity.selectedPrice = inAppActivity.yearlyPriceText.getText().toString();
                InAppActivity inAppActivity2 = InAppActivity.this;
                inAppActivity2.selectPlan(inAppActivity2.yearlyView, inAppActivity2.yearlyCard, 2, inAppActivity2.selectedPrice);
            }
        });
        this.monthlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InAppActivity inAppActivity = InAppActivity.this;
                // Monthly is index 0.
                inAppActivity.selectedPrice = inAppActivity.monthlyPriceText.getText().toString();
                InAppActivity inAppActivity2 = InAppActivity.this;
                inAppActivity2.selectPlan(inAppActivity2.monthlyView, inAppActivity2.monthlyCard, 0, inAppActivity2.selectedPrice);
            }
        });
        this.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing the screen ends up in onDestroy, which ends the billing connection.
                InAppActivity.this.finish();
            }
        });
        this.bottomBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer text opens the privacy policy screen.
                startActivity(new Intent(InAppActivity.this, PrivacyPolicyActivity.class));
            }
        });
    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> list) {
        // Replaces the list the buy helpers search, which enables purchases from now on.
        this.productDetails = list;
        Log.e("InApp", productDetails.size() + " plan size");
        // For each product, the code fills in its card's price, clicks the card in code, and may
        // compute the renewal date of an owned plan. The loop always ends by selecting lifetime.
        for (ProductDetails productDetail : list) {
            String productId = productDetail.getProductId();
            if (productId.equals("wallpaper_pro_month")) {
                this.dataText.setText("Per Month");

                final List<ProductDetails.SubscriptionOfferDetails> arrayList = productDetail.getSubscriptionOfferDetails();
                if (arrayList != null) {
                    // The displayed price is the first pricing phase of the first offer.
                    this.monthlyPriceText.setText(arrayList.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    selectedPrice = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    // callOnClick runs the card listener, which reads back the price text just
                    // set. That makes the assignment to selectedPrice above redundant in effect.
                    monthlyCard.callOnClick();
                }
            } else if (productId.equals("wallpaper.pro.year")) {
                this.dataText.setText("Per year");

                final List<ProductDetails.SubscriptionOfferDetails> arrayList = productDetail.getSubscriptionOfferDetails();
                if (arrayList != null) {
                    this.yearlyPriceText.setText(arrayList.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    selectedPrice = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    yearlyCard.callOnClick();
                }
            } else if (productId.equals("wallpaper_pro_lifetime")) {
                this.dataText.setText("Unlimited");
                // One-time products carry their price in the one-time offer details instead of
                // subscription offers.
                this.lifetimePriceText.setText(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                selectedPrice = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                lifetimeCard.callOnClick();
            }
            Purchase purchase = this.currentPurchase;
            // A renewal date is computed only for the product whose id matches the first product
            // of the owned purchase.
            if (purchase != null && ((ArrayList) purchase.getProducts()).get(0).equals(productDetail.getProductId())) {
                String str = "No Expiry";
                Purchase purchase2 = this.currentPurchase;
                if (purchase2 != null) {
                    // The calendar starts at the purchase time and is stepped forward one billing
                    // period at a time.
                    Date date = new Date(purchase2.getPurchaseTime());
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    Date date2 = new Date();
                    List<ProductDetails.SubscriptionOfferDetails> arrayList2 = productDetail.getSubscriptionOfferDetails();
                    // The lifetime product has no subscription offers, so it falls here and shows
                    // "No Expiry".
                    if (arrayList2 == null || arrayList2.get(0) == null) {
                        str = "No Expiry";
                    } else {
                        // The billing period is an ISO 8601 duration string such as P1M or P1Y,
                        // taken from the first pricing phase.
                        String str2 = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                        // Step forward from the purchase time one billing period at a time until the next renewal lies in the future
                        while (instance.getTime().before(date2)) {
                            Log.e("purchase", instance.getTime() + " while");
                            char c;
                            // Maps the period string to a step size for the loop below.
                            switch (str2) {
                                case "P1W":
                                    c = 0;
                                    break;
                                case "P1M":
                                    c = 1;
                                    break;
                                case "P3M":
                                    c = 2;
                                    break;
                                case "P6M":
                                    c = 3;
                                    break;
                                case "P1Y":
                                    c = 4;
                                    break;
                                default:
                                    c = 65535;
                                    break;
                            }
                            if (c == 0) {
                                // Calendar field 10 is HOUR, and 168 hours is one week. Example: a
                                // P1W purchase made 10 days ago steps +7 days, still in the past,
                                // then +7 more, giving a date 4 days ahead.
                                instance.add(10, 168);
                            } else if (c == 1) {
                                // Field 2 is MONTH. Example: a P1M purchase about 70 days ago
                                // steps forward three months and ends roughly 20 days in the
                                // future.
                                instance.add(2, 1);
                            } else if (c == 2) {
                                instance.add(2, 3);
                            } else if (c == 3) {
                                instance.add(2, 6);
                            } else if (c == 4) {
                                // Field 1 is YEAR.
                                instance.add(1, 1);
                            }
                        }
                        // The first period boundary after now is shown as the renewal time.
                        str = formatDate(instance.getTimeInMillis());
                    }
                } else {
                    str = "";
                }
                // This overwrites the fixed-offset expiry that showActivePlan set earlier for the
                // same plan.
                this.expiryText.setText("" + str);
            }
            // Because this runs after every product, the lifetime card ends up selected whatever
            // order the products arrive in. selectedPrice then ends up holding the lifetime price
            // text.
            this.lifetimeCard.callOnClick();
        }
    }

    @Override
    public void onPurchasesLoaded(List<Purchase> list) {
        // A null or empty list leaves the screen and the saved state untouched.
        if (list != null && list.size() > 0) {
            for (Purchase purchase : list) {
                // Only the first product id of each purchase is considered.
                String str = (String) ((ArrayList) purchase.getProducts()).get(0);
                try {
                    // Purchase states follow Purchase.PurchaseState: 1 is purchased, 2 is pending
                    // and 0 is unspecified.
                    int i = purchase.getPurchaseState();
                    char c = 65535;
                    // The hash only pre-filters, and equals confirms the id. An unknown id leaves
                    // c at 65535 and the purchase is ignored. Here 0 is monthly, 1 yearly and 2
                    // lifetime, which differs from the selectedPlan order.
                    int hashCode = str.hashCode();
                    if (hashCode != 999403633) {
                        if (hashCode != 1800012856) {
                            if (hashCode == 2099067210 && str.equals("wallpaper.pro.year")) {
                                c = 1;
                            }
                        } else if (str.equals("wallpaper_pro_lifetime")) {
                            c = 2;
                        }
                    } else if (str.equals("wallpaper_pro_month")) {
                        c = 0;
                    }
                    if (c == 0) {
                        if (i == 1) {
                            // The purchase is stored for the renewal calculation in
                            // onProductDetailsLoaded.
                            this.currentPurchase = purchase;
                            showActivePlan("wallpaper_pro_month", purchase.getPurchaseTime());
                        } else if (i == 2) {
                            // A pending or unspecified purchase clears the saved state and hides
                            // the owned-plan panel. A later entry in the list can therefore hide a
                            // panel that an earlier entry showed.
                            hideSubscription();
                        } else if (i == 0) {
                            hideSubscription();
                        }
                    } else if (c == 1) {
                        if (i == 1) {
                            this.currentPurchase = purchase;
                            showActivePlan("wallpaper.pro.year", purchase.getPurchaseTime());
                        } else if (i == 2) {
                            hideSubscription();
                        } else if (i == 0) {
                            hideSubscription();
                        }
                    } else if (c == 2) {
                        if (i == 1) {
                            this.currentPurchase = purchase;
                            showActivePlan("wallpaper_pro_lifetime", purchase.getPurchaseTime());
                        } else if (i == 2) {
                            hideSubscription();
                        } else if (i == 0) {
                            hideSubscription();
                        }
                    }
                } catch (Exception e) {
                    // On any failure, the saved state is reset and the panel is shown with dashes
                    // in place of dates.
                    e.printStackTrace();
                    BillingManager.savePurchaseState(this, false, "", "");
                    this.subscriptionLayout.setVisibility(0);
                    this.fromText.setText("-");
                    this.expiryText.setText("-");
                }
            }
        }
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        Context applicationContext = getApplicationContext();
        // The toast is shown before acknowledgement is requested.
        Toast.makeText(applicationContext, "Purchase Successful", 0).show();
        String str = (String) ((ArrayList) purchase.getProducts()).get(0);
        // Acknowledgement is handed back to the helper.
        this.billingHelper.acknowledgePurchase(purchase);

        Bundle b = new Bundle();
        b.putString("plan",str);
        // The first product id is logged as the plan parameter.
        MyApp.instance.firebaseAnalytics.logEvent("InAppPurchase", b);


        // This mapping is 0 monthly, 1 lifetime, 2 yearly. Every known id recreates the activity,
        // which runs onCreate again with a new BillingManager. Unknown ids do nothing.
        char c = 65535;
        int hashCode = str.hashCode();
        if (hashCode != 999403633) {
            if (hashCode != 1800012856) {
                if (hashCode == 2099067210 && str.equals("wallpaper.pro.year")) {
                    c = 2;
                }
            } else if (str.equals("wallpaper_pro_lifetime")) {
                c = 1;
            }
        } else if (str.equals("wallpaper_pro_month")) {
            c = 0;
        }
        if (c == 0) {
            recreate();
        } else if (c == 1) {
            recreate();
        } else if (c == 2) {
            recreate();
        }
    }

    /**
     * Formats epoch milliseconds with a 12-hour clock and an am/pm marker in the default locale.
     * Uppercasing makes the marker read AM or PM. If formatting throws, it returns an empty
     * string.
     */
    public final String formatDate(long j) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date(j));
        } catch (Exception unused) {
        }
        return str.toUpperCase();
    }

    public final void hideSubscription() {
        // The saved purchase is set to false with empty id and date, and the owned-plan panel is
        // hidden.
        BillingManager.savePurchaseState(this, false, "", "");
        this.subscriptionLayout.setVisibility(8);
    }

    /**
     * Shows the owned-plan panel for one product id and saves it through
     * BillingManager.savePurchaseState. Each branch clears the "ads" preference string. Ids other
     * than the three shown only make the panel visible.
     */
    public final void showActivePlan(String str, long j) {
        this.subscriptionLayout.setVisibility(0);
        if (str.equals("wallpaper_pro_month")) {
            this.titleText.setText("You are pro now");
            // The saved date is the purchase time offset by 30 days. It is formatted by
            // BillingManager, not derived from the real billing period.
            BillingManager.savePurchaseState(this, true, "wallpaper_pro_month", BillingManager.formatDateOffset(j, 30));
            this.renewMsgText.setText("Renew at : ");
            this.fromText.setText(formatDate(j));
            this.messageText.setText("Current Subscribed Plan Monthly");
            this.monthlyContinueText.setText("Subscribed");
            this.monthlyContinueText.setVisibility(0);
            this.yearlyContinueText.setVisibility(4);
            this.lifetimeContinueText.setVisibility(4);
            this.tickMonthly.setVisibility(0);
            this.tickImage.setVisibility(0);
            // This expiry is a first estimate. onProductDetailsLoaded replaces it when the
            // matching product's details arrive.
            this.expiryText.setText(BillingManager.formatDateOffset(j, 30));
            PreferenceStore.getInstance(this).putString("ads","");
        } else if (str.equals("wallpaper.pro.year")) {
            this.titleText.setText("You are pro now");
            // The yearly plan uses a 365-day offset in the same way.
            BillingManager.savePurchaseState(this, true, "wallpaper.pro.year", BillingManager.formatDateOffset(j, 365));
            this.renewMsgText.setText("Renew at : ");
            this.messageText.setText("Current Subscribed Plan Yearly");
            this.yearlyContinueText.setText("Subscribed");
            this.yearlyContinueText.setVisibility(0);
            this.monthlyContinueText.setVisibility(4);
            this.lifetimeContinueText.setVisibility(4);
            this.fromText.setText(formatDate(j));
            this.expiryText.setText(BillingManager.formatDateOffset(j, 365));
            this.tickYearly.setVisibility(0);
            PreferenceStore.getInstance(this).putString("ads","");
            this.tickImage.setVisibility(0);
        } else if (str.equals("wallpaper_pro_lifetime")) {
            this.titleText.setText("You are pro now");
            // Lifetime is saved with a 7300-day offset (20 years of 365 days), while the screen
            // shows "No Expiry".
            BillingManager.savePurchaseState(this, true, "wallpaper_pro_lifetime", BillingManager.formatDateOffset(j, 7300));
            this.renewMsgText.setText("LifeTime : ");
            this.messageText.setText("Current Purchased Plan is LifeTime");
            this.yearlyContinueText.setText("Subscribed");
            // Owning lifetime removes the buy button and the plan boxes, so no further purchase
            // can be started from this screen.
            this.buyButton.setVisibility(8);
            this.boxesLayout.setVisibility(8);
            this.subscriptionLayout.setVisibility(0);
            this.subDataText.setVisibility(8);
            this.fromText.setText(formatDate(j));
            this.expiryText.setText("No Expiry");
            PreferenceStore.getInstance(this).putString("ads","");
            this.tickImage.setVisibility(0);
        }
    }

    /**
     * Clears the highlight and marker view on all three cards, then highlights the given one. It
     * stores i as the plan and rebuilds the description from the price str.
     */
    public final void selectPlan(View view, CardView cardView, int i, String str) {
        this.lifetimeView.setVisibility(8);
        this.yearlyView.setVisibility(8);
        this.monthlyView.setVisibility(8);
        this.lifetimeCard.setCardBackgroundColor(getResources().getColor(R.color.color_151924));
        this.monthlyCard.setCardBackgroundColor(getResources().getColor(R.color.color_151924));
        this.yearlyCard.setCardBackgroundColor(getResources().getColor(R.color.color_151924));
        view.setVisibility(0);
        cardView.setCardBackgroundColor(getResources().getColor(R.color.color_alpha));
        String str2 = "";
        this.selectedPlan = i;
        if (i == 0) {
            str2 = "1 month for " + str + " ";
            this.subDataText.setVisibility(0);
        } else if (i == 1) {
            // 49 combines Gravity.TOP (48) and Gravity.CENTER_HORIZONTAL (1), which centres the
            // lifetime text.
            this.dataText.setGravity(49);
            this.dataText.setText("You get unlimited access to all exclusive \n wallpapers and disable all ads indefinitely");
            this.subDataText.setVisibility(8);
            // Lifetime returns early and skips the subscription terms text below.
            return;
        } else if (i == 2) {
            this.subDataText.setVisibility(0);
            StringBuilder sb = new StringBuilder();
            sb.append("1 year for ");
            sb.append(str);
            sb.append(" ");
            sb.append(str2);
            // Example: with str "$19.99" and str2 still empty, this gives "1 year for $19.99 ".
            str2 = sb.toString();
        }
        this.dataText.setGravity(Gravity.TOP | Gravity.LEFT);
        // Example: monthly with "$2.99" shows "1 month for $2.99  Unlimited access…", followed by
        // the renewal terms.
        this.dataText.setText(str2 + " Unlimited access to all exclusive wallpapers. No ads. Payments are charged to the user's Google Play account at confirmation of purchase. Subscription automatically renew unless user cancels it at least 24 hours before the end of the current subscription period. The account is charged for renewal within 24 hours before the end of the current subscription period. Users can manage and cancel subscriptions in their settings on the Google Play.");

        this.selectedPlan = i;
    }
}

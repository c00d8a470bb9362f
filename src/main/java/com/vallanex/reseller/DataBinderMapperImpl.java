/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass
 * for each of the app's 97 binding layouts, and answers the reverse lookups the data-binding
 * library asks a mapper for. getDataBinder first maps the R.layout id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks the root view's
 * tag string before constructing the binding, so a wrong or missing tag fails loudly instead of
 * producing a mismatched binding. getLayoutId goes the other way, from a tag string to an R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a small property id into a name
 * through InnerBrLookup. All three tables are static, filled once in static initialisers and only
 * read afterwards, so instances carry no state of their own.
 */
package com.vallanex.reseller;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.databinding.ActivityAgreementBindingImpl;
import com.vallanex.reseller.databinding.ActivityMainBindingImpl;
import com.vallanex.reseller.databinding.ActivitySplashBindingImpl;
import com.vallanex.reseller.databinding.ComponentMarkerViewBindingImpl;
import com.vallanex.reseller.databinding.ComponentRechargePopupBindingImpl;
import com.vallanex.reseller.databinding.DialogAlertBindingImpl;
import com.vallanex.reseller.databinding.DialogDevicesBindingImpl;
import com.vallanex.reseller.databinding.DialogLoaderBindingImpl;
import com.vallanex.reseller.databinding.DialogNotificationBindingImpl;
import com.vallanex.reseller.databinding.DialogProfileBindingImpl;
import com.vallanex.reseller.databinding.DialogRechargeBindingImpl;
import com.vallanex.reseller.databinding.FragmentAgreementBindingImpl;
import com.vallanex.reseller.databinding.FragmentBankTransferBindingImpl;
import com.vallanex.reseller.databinding.FragmentBankTransferLogBindingImpl;
import com.vallanex.reseller.databinding.FragmentBankTransferStep1BindingImpl;
import com.vallanex.reseller.databinding.FragmentBankTransferStep2BindingImpl;
import com.vallanex.reseller.databinding.FragmentBankTransferStep3BindingImpl;
import com.vallanex.reseller.databinding.FragmentChangePasswordBindingImpl;
import com.vallanex.reseller.databinding.FragmentCustomHyperPayBindingImpl;
import com.vallanex.reseller.databinding.FragmentDeviceBindingImpl;
import com.vallanex.reseller.databinding.FragmentEmptyBindingImpl;
import com.vallanex.reseller.databinding.FragmentForgetPasswordBindingImpl;
import com.vallanex.reseller.databinding.FragmentHomeBindingImpl;
import com.vallanex.reseller.databinding.FragmentLanguageBindingImpl;
import com.vallanex.reseller.databinding.FragmentLiveChatBindingImpl;
import com.vallanex.reseller.databinding.FragmentLoginBindingImpl;
import com.vallanex.reseller.databinding.FragmentMainBindingImpl;
import com.vallanex.reseller.databinding.FragmentManageSubAccountsBindingImpl;
import com.vallanex.reseller.databinding.FragmentMenuBindingImpl;
import com.vallanex.reseller.databinding.FragmentMerchantBindingImpl;
import com.vallanex.reseller.databinding.FragmentMoreBindingImpl;
import com.vallanex.reseller.databinding.FragmentMoreExtraBindingImpl;
import com.vallanex.reseller.databinding.FragmentNoPermissionBindingImpl;
import com.vallanex.reseller.databinding.FragmentNotificationBindingImpl;
import com.vallanex.reseller.databinding.FragmentPaymentTypeBindingImpl;
import com.vallanex.reseller.databinding.FragmentProductBindingImpl;
import com.vallanex.reseller.databinding.FragmentProductDetailsBindingImpl;
import com.vallanex.reseller.databinding.FragmentProductListDiscountBindingImpl;
import com.vallanex.reseller.databinding.FragmentPurchaseSuccessBindingImpl;
import com.vallanex.reseller.databinding.FragmentRechargeBindingImpl;
import com.vallanex.reseller.databinding.FragmentRechargeLogBindingImpl;
import com.vallanex.reseller.databinding.FragmentRechargePayPalBindingImpl;
import com.vallanex.reseller.databinding.FragmentSalesReportBindingImpl;
import com.vallanex.reseller.databinding.FragmentSearchBindingImpl;
import com.vallanex.reseller.databinding.FragmentSellerMainBindingImpl;
import com.vallanex.reseller.databinding.FragmentStoreBindingImpl;
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBindingImpl;
import com.vallanex.reseller.databinding.FragmentSubHomeBindingImpl;
import com.vallanex.reseller.databinding.FragmentSubresellerMainBindingImpl;
import com.vallanex.reseller.databinding.FragmentSuccessErrorRechargeBindingImpl;
import com.vallanex.reseller.databinding.FragmentSupportCenterBindingImpl;
import com.vallanex.reseller.databinding.FragmentTermsAndConditionsBindingImpl;
import com.vallanex.reseller.databinding.FragmentTicketSuccessBindingImpl;
import com.vallanex.reseller.databinding.FragmentTransactionsLogBindingImpl;
import com.vallanex.reseller.databinding.FragmentUpdateBalanceBindingImpl;
import com.vallanex.reseller.databinding.FragmentVerificationBindingImpl;
import com.vallanex.reseller.databinding.IncludeCheckboxLayoutBindingImpl;
import com.vallanex.reseller.databinding.IncludePurchaseTypeBindingImpl;
import com.vallanex.reseller.databinding.IncludePurchaseTypeSelectedBindingImpl;
import com.vallanex.reseller.databinding.IncludeSalesWidgetBindingImpl;
import com.vallanex.reseller.databinding.IncludeSearchManageSubBindingImpl;
import com.vallanex.reseller.databinding.ItemAccordionBindingImpl;
import com.vallanex.reseller.databinding.ItemBankTransferLogBindingImpl;
import com.vallanex.reseller.databinding.ItemBluetoothDeviceBindingImpl;
import com.vallanex.reseller.databinding.ItemCategoryBindingImpl;
import com.vallanex.reseller.databinding.ItemHomeBankRequestBindingImpl;
import com.vallanex.reseller.databinding.ItemHomePieChartBindingImpl;
import com.vallanex.reseller.databinding.ItemHomeSubaccountBindingImpl;
import com.vallanex.reseller.databinding.ItemInstructionBindingImpl;
import com.vallanex.reseller.databinding.ItemLanguageBindingImpl;
import com.vallanex.reseller.databinding.ItemManageSubAccountBindingImpl;
import com.vallanex.reseller.databinding.ItemMerchantBindingImpl;
import com.vallanex.reseller.databinding.ItemNotificationBindingImpl;
import com.vallanex.reseller.databinding.ItemOneCardBankAccountBindingImpl;
import com.vallanex.reseller.databinding.ItemPaypalBindingImpl;
import com.vallanex.reseller.databinding.ItemProductDataBindingImpl;
import com.vallanex.reseller.databinding.ItemProductDataHeaderBindingImpl;
import com.vallanex.reseller.databinding.ItemProductDiscountListBindingImpl;
import com.vallanex.reseller.databinding.ItemRadioButtonBindingImpl;
import com.vallanex.reseller.databinding.ItemRechargeBindingImpl;
import com.vallanex.reseller.databinding.ItemRechargeInstructionsBindingImpl;
import com.vallanex.reseller.databinding.ItemRechargingLogBindingImpl;
import com.vallanex.reseller.databinding.ItemRechargingLogHeaderBindingImpl;
import com.vallanex.reseller.databinding.ItemSalesReportBindingImpl;
import com.vallanex.reseller.databinding.ItemSavedAccountsBindingImpl;
import com.vallanex.reseller.databinding.ItemSearchResultBindingImpl;
import com.vallanex.reseller.databinding.ItemSideMenuBindingImpl;
import com.vallanex.reseller.databinding.ItemTopLogBindingImpl;
import com.vallanex.reseller.databinding.ItemTransactionLogBindingImpl;
import com.vallanex.reseller.databinding.LayoutExtraHeaderBindingImpl;
import com.vallanex.reseller.databinding.LayoutSupportHowToUseBindingImpl;
import com.vallanex.reseller.databinding.ToolbarDetails2BindingArImpl;
import com.vallanex.reseller.databinding.ToolbarDetails2BindingImpl;
import com.vallanex.reseller.databinding.ToolbarDetailsBindingImpl;
import com.vallanex.reseller.databinding.ToolbarHomeBindingImpl;
import com.vallanex.reseller.databinding.ToolbarPurchaseBindingImpl;
import com.vallanex.reseller.databinding.ToolbarSearchBindingImpl;
import com.vallanex.reseller.databinding.ToolbarSubAccountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For each layout, four pieces must agree by hand: its local constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case and its tag entry in InnerLayoutIdLookup. A missing
 * lookup entry or a missing case makes getDataBinder return null for that layout. A tag string
 * that differs between the switch and the tag table makes the two directions disagree. Adding a
 * layout therefore means touching all four places and the capacities passed to the two tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not handled here". A layout given 0 would never be bound. The
   * numbers follow the alphabetical order of the layout names and mean nothing outside this class.
   * They only need to be positive and distinct, and duplicates would not compile as case labels
   * anyway.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_COMPONENTMARKERVIEW = 4;

  private static final int LAYOUT_COMPONENTRECHARGEPOPUP = 5;

  private static final int LAYOUT_DIALOGALERT = 6;

  private static final int LAYOUT_DIALOGDEVICES = 7;

  private static final int LAYOUT_DIALOGLOADER = 8;

  private static final int LAYOUT_DIALOGNOTIFICATION = 9;

  private static final int LAYOUT_DIALOGPROFILE = 10;

  private static final int LAYOUT_DIALOGRECHARGE = 11;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 12;

  private static final int LAYOUT_FRAGMENTBANKTRANSFER = 13;

  private static final int LAYOUT_FRAGMENTBANKTRANSFERLOG = 14;

  private static final int LAYOUT_FRAGMENTBANKTRANSFERSTEP1 = 15;

  private static final int LAYOUT_FRAGMENTBANKTRANSFERSTEP2 = 16;

  private static final int LAYOUT_FRAGMENTBANKTRANSFERSTEP3 = 17;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTCUSTOMHYPERPAY = 19;

  private static final int LAYOUT_FRAGMENTDEVICE = 20;

  private static final int LAYOUT_FRAGMENTEMPTY = 21;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTLIVECHAT = 25;

  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTMAIN = 27;

  private static final int LAYOUT_FRAGMENTMANAGESUBACCOUNTS = 28;

  private static final int LAYOUT_FRAGMENTMENU = 29;

  private static final int LAYOUT_FRAGMENTMERCHANT = 30;

  private static final int LAYOUT_FRAGMENTMORE = 31;

  private static final int LAYOUT_FRAGMENTMOREEXTRA = 32;

  private static final int LAYOUT_FRAGMENTNOPERMISSION = 33;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 34;

  private static final int LAYOUT_FRAGMENTPAYMENTTYPE = 35;

  private static final int LAYOUT_FRAGMENTPRODUCT = 36;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTDISCOUNT = 38;

  private static final int LAYOUT_FRAGMENTPURCHASESUCCESS = 39;

  private static final int LAYOUT_FRAGMENTRECHARGE = 40;

  private static final int LAYOUT_FRAGMENTRECHARGELOG = 41;

  private static final int LAYOUT_FRAGMENTRECHARGEPAYPAL = 42;

  private static final int LAYOUT_FRAGMENTSALESREPORT = 43;

  private static final int LAYOUT_FRAGMENTSEARCH = 44;

  private static final int LAYOUT_FRAGMENTSELLERMAIN = 45;

  private static final int LAYOUT_FRAGMENTSTORE = 46;

  private static final int LAYOUT_FRAGMENTSUBACCOUNTDETAILS = 47;

  private static final int LAYOUT_FRAGMENTSUBHOME = 48;

  private static final int LAYOUT_FRAGMENTSUBRESELLERMAIN = 49;

  private static final int LAYOUT_FRAGMENTSUCCESSERRORRECHARGE = 50;

  private static final int LAYOUT_FRAGMENTSUPPORTCENTER = 51;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 52;

  private static final int LAYOUT_FRAGMENTTICKETSUCCESS = 53;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSLOG = 54;

  private static final int LAYOUT_FRAGMENTUPDATEBALANCE = 55;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 56;

  private static final int LAYOUT_INCLUDECHECKBOXLAYOUT = 57;

  private static final int LAYOUT_INCLUDEPURCHASETYPE = 58;

  private static final int LAYOUT_INCLUDEPURCHASETYPESELECTED = 59;

  private static final int LAYOUT_INCLUDESALESWIDGET = 60;

  private static final int LAYOUT_INCLUDESEARCHMANAGESUB = 61;

  private static final int LAYOUT_ITEMACCORDION = 62;

  private static final int LAYOUT_ITEMBANKTRANSFERLOG = 63;

  private static final int LAYOUT_ITEMBLUETOOTHDEVICE = 64;

  private static final int LAYOUT_ITEMCATEGORY = 65;

  private static final int LAYOUT_ITEMHOMEBANKREQUEST = 66;

  private static final int LAYOUT_ITEMHOMEPIECHART = 67;

  private static final int LAYOUT_ITEMHOMESUBACCOUNT = 68;

  private static final int LAYOUT_ITEMINSTRUCTION = 69;

  private static final int LAYOUT_ITEMLANGUAGE = 70;

  private static final int LAYOUT_ITEMMANAGESUBACCOUNT = 71;

  private static final int LAYOUT_ITEMMERCHANT = 72;

  private static final int LAYOUT_ITEMNOTIFICATION = 73;

  private static final int LAYOUT_ITEMONECARDBANKACCOUNT = 74;

  private static final int LAYOUT_ITEMPAYPAL = 75;

  private static final int LAYOUT_ITEMPRODUCTDATA = 76;

  private static final int LAYOUT_ITEMPRODUCTDATAHEADER = 77;

  private static final int LAYOUT_ITEMPRODUCTDISCOUNTLIST = 78;

  private static final int LAYOUT_ITEMRADIOBUTTON = 79;

  private static final int LAYOUT_ITEMRECHARGE = 80;

  private static final int LAYOUT_ITEMRECHARGEINSTRUCTIONS = 81;

  private static final int LAYOUT_ITEMRECHARGINGLOG = 82;

  private static final int LAYOUT_ITEMRECHARGINGLOGHEADER = 83;

  private static final int LAYOUT_ITEMSALESREPORT = 84;

  private static final int LAYOUT_ITEMSAVEDACCOUNTS = 85;

  private static final int LAYOUT_ITEMSEARCHRESULT = 86;

  private static final int LAYOUT_ITEMSIDEMENU = 87;

  private static final int LAYOUT_ITEMTOPLOG = 88;

  private static final int LAYOUT_ITEMTRANSACTIONLOG = 89;

  private static final int LAYOUT_LAYOUTEXTRAHEADER = 90;

  private static final int LAYOUT_LAYOUTSUPPORTHOWTOUSE = 91;

  /**
   * toolbar_details and toolbar_details_2 are separate layouts with separate numbers. Their tags
   * differ only by the "_2" part, and the switch compares whole strings, so neither tag is ever
   * accepted for the other layout.
   */
  private static final int LAYOUT_TOOLBARDETAILS = 92;

  /**
   * This is the one local number that serves two tag strings. Both of them come from the same
   * R.layout id, and the switch picks between two binding classes by the tag.
   */
  private static final int LAYOUT_TOOLBARDETAILS2 = 93;

  private static final int LAYOUT_TOOLBARHOME = 94;

  private static final int LAYOUT_TOOLBARPURCHASE = 95;

  private static final int LAYOUT_TOOLBARSEARCH = 96;

  /**
   * 97 is both the highest number and the count of layouts, which matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below. A new layout would take 98, and the capacity would need to
   * follow.
   */
  private static final int LAYOUT_TOOLBARSUBACCOUNT = 97;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is sized for
   * one entry per layout. SparseIntArray keeps its keys sorted and finds them by binary search,
   * which suits resource ids: they are large, scattered integers that would waste space as direct
   * array indexes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any getDataBinder call can read it. Each put pairs a layout with its own constant. Pairing
    // fragment_home with LAYOUT_FRAGMENTLOGIN, for example, would route a fragment_home view into
    // the login case, where its tag "layout/fragment_home_0" fails the string check and the call
    // throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_marker_view, LAYOUT_COMPONENTMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recharge_popup, LAYOUT_COMPONENTRECHARGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_devices, LAYOUT_DIALOGDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile, LAYOUT_DIALOGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_transfer, LAYOUT_FRAGMENTBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_transfer_log, LAYOUT_FRAGMENTBANKTRANSFERLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_transfer_step1, LAYOUT_FRAGMENTBANKTRANSFERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_transfer_step2, LAYOUT_FRAGMENTBANKTRANSFERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_transfer_step3, LAYOUT_FRAGMENTBANKTRANSFERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_hyper_pay, LAYOUT_FRAGMENTCUSTOMHYPERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_chat, LAYOUT_FRAGMENTLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_sub_accounts, LAYOUT_FRAGMENTMANAGESUBACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant, LAYOUT_FRAGMENTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_extra, LAYOUT_FRAGMENTMOREEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_permission, LAYOUT_FRAGMENTNOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_type, LAYOUT_FRAGMENTPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_discount, LAYOUT_FRAGMENTPRODUCTLISTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_success, LAYOUT_FRAGMENTPURCHASESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_log, LAYOUT_FRAGMENTRECHARGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_pay_pal, LAYOUT_FRAGMENTRECHARGEPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_report, LAYOUT_FRAGMENTSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_main, LAYOUT_FRAGMENTSELLERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_account_details, LAYOUT_FRAGMENTSUBACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_home, LAYOUT_FRAGMENTSUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subreseller_main, LAYOUT_FRAGMENTSUBRESELLERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_error_recharge, LAYOUT_FRAGMENTSUCCESSERRORRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_center, LAYOUT_FRAGMENTSUPPORTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_success, LAYOUT_FRAGMENTTICKETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions_log, LAYOUT_FRAGMENTTRANSACTIONSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_balance, LAYOUT_FRAGMENTUPDATEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_checkbox_layout, LAYOUT_INCLUDECHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_purchase_type, LAYOUT_INCLUDEPURCHASETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_purchase_type_selected, LAYOUT_INCLUDEPURCHASETYPESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sales_widget, LAYOUT_INCLUDESALESWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_manage_sub, LAYOUT_INCLUDESEARCHMANAGESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accordion, LAYOUT_ITEMACCORDION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_transfer_log, LAYOUT_ITEMBANKTRANSFERLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth_device, LAYOUT_ITEMBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_bank_request, LAYOUT_ITEMHOMEBANKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pie_chart, LAYOUT_ITEMHOMEPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_subaccount, LAYOUT_ITEMHOMESUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_instruction, LAYOUT_ITEMINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_sub_account, LAYOUT_ITEMMANAGESUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant, LAYOUT_ITEMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_card_bank_account, LAYOUT_ITEMONECARDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paypal, LAYOUT_ITEMPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_data, LAYOUT_ITEMPRODUCTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_data_header, LAYOUT_ITEMPRODUCTDATAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_discount_list, LAYOUT_ITEMPRODUCTDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_instructions, LAYOUT_ITEMRECHARGEINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharging_log, LAYOUT_ITEMRECHARGINGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharging_log_header, LAYOUT_ITEMRECHARGINGLOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_report, LAYOUT_ITEMSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_accounts, LAYOUT_ITEMSAVEDACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_menu, LAYOUT_ITEMSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_log, LAYOUT_ITEMTOPLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_log, LAYOUT_ITEMTRANSACTIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extra_header, LAYOUT_LAYOUTEXTRAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_how_to_use, LAYOUT_LAYOUTSUPPORTHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_details, LAYOUT_TOOLBARDETAILS);
    // toolbar_details_2 has a single R.layout id even though two tag strings exist for it, so one
    // entry is enough here. The choice between its two binding classes is made later, in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_details_2, LAYOUT_TOOLBARDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_purchase, LAYOUT_TOOLBARPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search, LAYOUT_TOOLBARSEARCH);
    // This is the 97th and last put. The number of puts matches the capacity passed to the
    // constructor and the highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_sub_account, LAYOUT_TOOLBARSUBACCOUNT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of the 97
   * layouts, and throws RuntimeException when the view has no tag. It throws
   * IllegalArgumentException when the tag is not the exact string expected for that layout.
   * Otherwise it returns a new binding object built from the given component and view. Example:
   * R.layout.fragment_login looks up 26, the tag must be "layout/fragment_login_0", and a
   * FragmentLoginBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was never put into the table, such as a layout belonging to another module,
    // comes back as SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values reach the tag checks. A 0 skips straight to the final return null,
    // which tells the caller that this mapper does not handle the layout and leaves it to the
    // caller to look elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is read once into a local variable and compared by whichever case is chosen. The
      // view itself is only handed on to the binding constructor.
      final Object tag = view.getTag();
      // This check runs before the switch, so a view without a tag fails with this single message
      // rather than with the per-layout "invalid" message below. RuntimeException is unchecked and
      // is not caught here, so it reaches whoever asked for the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal string against the tag with the literal on the left, so the
      // tag may be any Object. A non-String tag never matches, and string concatenation shows it
      // in the exception message. Every case either returns or throws, so no case falls through
      // into the next.
      switch(localizedLayoutId) {
        // Worked trace: R.layout.activity_agreement looks up 1 and lands here. Only the exact tag
        // "layout/activity_agreement_0" builds an ActivityAgreementBindingImpl. A tag such as
        // "layout/activity_main_0" skips the return and throws below, with that tag in the
        // message.
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          // The message names the layout that was expected and the tag that was received, which is
          // usually enough to tell a wrong layoutId from a wrongly tagged view. The exception is
          // unchecked and propagates out of getDataBinder.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMARKERVIEW: {
          if ("layout/component_marker_view_0".equals(tag)) {
            return new ComponentMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTRECHARGEPOPUP: {
          if ("layout/component_recharge_popup_0".equals(tag)) {
            return new ComponentRechargePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_recharge_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICES: {
          if ("layout/dialog_devices_0".equals(tag)) {
            return new DialogDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADER: {
          if ("layout/dialog_loader_0".equals(tag)) {
            return new DialogLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new DialogNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILE: {
          if ("layout/dialog_profile_0".equals(tag)) {
            return new DialogProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGE: {
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new FragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKTRANSFER: {
          if ("layout/fragment_bank_transfer_0".equals(tag)) {
            return new FragmentBankTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKTRANSFERLOG: {
          if ("layout/fragment_bank_transfer_log_0".equals(tag)) {
            return new FragmentBankTransferLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer_log is invalid. Received: " + tag);
        }
        // The three step layouts have separate ids, numbers and tags. Passing
        // R.layout.fragment_bank_transfer_step1 with a root tagged
        // "layout/fragment_bank_transfer_step2_0" lands here and throws, rather than building a
        // step 1 binding on a view tagged for step 2.
        case  LAYOUT_FRAGMENTBANKTRANSFERSTEP1: {
          if ("layout/fragment_bank_transfer_step1_0".equals(tag)) {
            return new FragmentBankTransferStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKTRANSFERSTEP2: {
          if ("layout/fragment_bank_transfer_step2_0".equals(tag)) {
            return new FragmentBankTransferStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKTRANSFERSTEP3: {
          if ("layout/fragment_bank_transfer_step3_0".equals(tag)) {
            return new FragmentBankTransferStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMHYPERPAY: {
          if ("layout/fragment_custom_hyper_pay_0".equals(tag)) {
            return new FragmentCustomHyperPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_hyper_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECHAT: {
          if ("layout/fragment_live_chat_0".equals(tag)) {
            return new FragmentLiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGESUBACCOUNTS: {
          if ("layout/fragment_manage_sub_accounts_0".equals(tag)) {
            return new FragmentManageSubAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_sub_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANT: {
          if ("layout/fragment_merchant_0".equals(tag)) {
            return new FragmentMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREEXTRA: {
          if ("layout/fragment_more_extra_0".equals(tag)) {
            return new FragmentMoreExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOPERMISSION: {
          if ("layout/fragment_no_permission_0".equals(tag)) {
            return new FragmentNoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTYPE: {
          if ("layout/fragment_payment_type_0".equals(tag)) {
            return new FragmentPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLISTDISCOUNT: {
          if ("layout/fragment_product_list_discount_0".equals(tag)) {
            return new FragmentProductListDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASESUCCESS: {
          if ("layout/fragment_purchase_success_0".equals(tag)) {
            return new FragmentPurchaseSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGELOG: {
          if ("layout/fragment_recharge_log_0".equals(tag)) {
            return new FragmentRechargeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEPAYPAL: {
          if ("layout/fragment_recharge_pay_pal_0".equals(tag)) {
            return new FragmentRechargePayPalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_pay_pal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESREPORT: {
          if ("layout/fragment_sales_report_0".equals(tag)) {
            return new FragmentSalesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLERMAIN: {
          if ("layout/fragment_seller_main_0".equals(tag)) {
            return new FragmentSellerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBACCOUNTDETAILS: {
          if ("layout/fragment_sub_account_details_0".equals(tag)) {
            return new FragmentSubAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBHOME: {
          if ("layout/fragment_sub_home_0".equals(tag)) {
            return new FragmentSubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBRESELLERMAIN: {
          if ("layout/fragment_subreseller_main_0".equals(tag)) {
            return new FragmentSubresellerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subreseller_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSERRORRECHARGE: {
          if ("layout/fragment_success_error_recharge_0".equals(tag)) {
            return new FragmentSuccessErrorRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_error_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTCENTER: {
          if ("layout/fragment_support_center_0".equals(tag)) {
            return new FragmentSupportCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSUCCESS: {
          if ("layout/fragment_ticket_success_0".equals(tag)) {
            return new FragmentTicketSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSLOG: {
          if ("layout/fragment_transactions_log_0".equals(tag)) {
            return new FragmentTransactionsLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEBALANCE: {
          if ("layout/fragment_update_balance_0".equals(tag)) {
            return new FragmentUpdateBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATION: {
          if ("layout/fragment_verification_0".equals(tag)) {
            return new FragmentVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHECKBOXLAYOUT: {
          if ("layout/include_checkbox_layout_0".equals(tag)) {
            return new IncludeCheckboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_checkbox_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPURCHASETYPE: {
          if ("layout/include_purchase_type_0".equals(tag)) {
            return new IncludePurchaseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_purchase_type is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPURCHASETYPESELECTED: {
          if ("layout/include_purchase_type_selected_0".equals(tag)) {
            return new IncludePurchaseTypeSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_purchase_type_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESALESWIDGET: {
          if ("layout/include_sales_widget_0".equals(tag)) {
            return new IncludeSalesWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_sales_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHMANAGESUB: {
          if ("layout/include_search_manage_sub_0".equals(tag)) {
            return new IncludeSearchManageSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_manage_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCORDION: {
          if ("layout/item_accordion_0".equals(tag)) {
            return new ItemAccordionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accordion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKTRANSFERLOG: {
          if ("layout/item_bank_transfer_log_0".equals(tag)) {
            return new ItemBankTransferLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_transfer_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTHDEVICE: {
          if ("layout/item_bluetooth_device_0".equals(tag)) {
            return new ItemBluetoothDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANKREQUEST: {
          if ("layout/item_home_bank_request_0".equals(tag)) {
            return new ItemHomeBankRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_bank_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPIECHART: {
          if ("layout/item_home_pie_chart_0".equals(tag)) {
            return new ItemHomePieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_pie_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESUBACCOUNT: {
          if ("layout/item_home_subaccount_0".equals(tag)) {
            return new ItemHomeSubaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_subaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTION: {
          if ("layout/item_instruction_0".equals(tag)) {
            return new ItemInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESUBACCOUNT: {
          if ("layout/item_manage_sub_account_0".equals(tag)) {
            return new ItemManageSubAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANT: {
          if ("layout/item_merchant_0".equals(tag)) {
            return new ItemMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONECARDBANKACCOUNT: {
          if ("layout/item_one_card_bank_account_0".equals(tag)) {
            return new ItemOneCardBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_card_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYPAL: {
          if ("layout/item_paypal_0".equals(tag)) {
            return new ItemPaypalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paypal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDATA: {
          if ("layout/item_product_data_0".equals(tag)) {
            return new ItemProductDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_data is invalid. Received: " + tag);
        }
        // Whole-string equality keeps similarly named layouts apart: the tag
        // "layout/item_product_data_0" is rejected here even though it shares its start with
        // "layout/item_product_data_header_0". The reverse case happens above at the
        // item_product_data case.
        case  LAYOUT_ITEMPRODUCTDATAHEADER: {
          if ("layout/item_product_data_header_0".equals(tag)) {
            return new ItemProductDataHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_data_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDISCOUNTLIST: {
          if ("layout/item_product_discount_list_0".equals(tag)) {
            return new ItemProductDiscountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_discount_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOBUTTON: {
          if ("layout/item_radio_button_0".equals(tag)) {
            return new ItemRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEINSTRUCTIONS: {
          if ("layout/item_recharge_instructions_0".equals(tag)) {
            return new ItemRechargeInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGINGLOG: {
          if ("layout/item_recharging_log_0".equals(tag)) {
            return new ItemRechargingLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharging_log is invalid. Received: " + tag);
        }
        // The same exact-match rule applies as for the product header. A recharging-log row tag
        // passed with the header's layout id throws here instead of producing a header binding.
        case  LAYOUT_ITEMRECHARGINGLOGHEADER: {
          if ("layout/item_recharging_log_header_0".equals(tag)) {
            return new ItemRechargingLogHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharging_log_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALESREPORT: {
          if ("layout/item_sales_report_0".equals(tag)) {
            return new ItemSalesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDACCOUNTS: {
          if ("layout/item_saved_accounts_0".equals(tag)) {
            return new ItemSavedAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIDEMENU: {
          if ("layout/item_side_menu_0".equals(tag)) {
            return new ItemSideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPLOG: {
          if ("layout/item_top_log_0".equals(tag)) {
            return new ItemTopLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONLOG: {
          if ("layout/item_transaction_log_0".equals(tag)) {
            return new ItemTransactionLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_log is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXTRAHEADER: {
          if ("layout/layout_extra_header_0".equals(tag)) {
            return new LayoutExtraHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_extra_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPPORTHOWTOUSE: {
          if ("layout/layout_support_how_to_use_0".equals(tag)) {
            return new LayoutSupportHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_support_how_to_use is invalid. Received: " + tag);
        }
        // This case accepts only the default tag. The "_2" layout has its own number and case just
        // below, and a toolbar_details_2 tag arriving here throws.
        case  LAYOUT_TOOLBARDETAILS: {
          if ("layout/toolbar_details_0".equals(tag)) {
            return new ToolbarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_details is invalid. Received: " + tag);
        }
        // This is the only case with two accepted tags, and they are tried in order: the
        // default-folder tag first, then the layout-ar tag. Each builds a different binding class,
        // ToolbarDetails2BindingImpl or ToolbarDetails2BindingArImpl. Both share
        // LAYOUT_TOOLBARDETAILS2 because both resource folders resolve to one R.layout id.
        case  LAYOUT_TOOLBARDETAILS2: {
          if ("layout/toolbar_details_2_0".equals(tag)) {
            return new ToolbarDetails2BindingImpl(component, view);
          }
          // Arabic layout variant
          if ("layout-ar/toolbar_details_2_0".equals(tag)) {
            // This point is reached only after the default tag failed to match. The returned
            // object is of a different class than the first branch, so any caller that casts the
            // result must allow for either class.
            return new ToolbarDetails2BindingArImpl(component, view);
          }
          // The message names only toolbar_details_2 and covers any tag that matched neither
          // folder's string.
          throw new IllegalArgumentException("The tag for toolbar_details_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARHOME: {
          if ("layout/toolbar_home_0".equals(tag)) {
            return new ToolbarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPURCHASE: {
          if ("layout/toolbar_purchase_0".equals(tag)) {
            return new ToolbarPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSEARCH: {
          if ("layout/toolbar_search_0".equals(tag)) {
            return new ToolbarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
        }
        // This is the last case. A layout added after it needs its own block here, or its positive
        // number falls out of the switch and reaches return null.
        case  LAYOUT_TOOLBARSUBACCOUNT: {
          if ("layout/toolbar_sub_account_0".equals(tag)) {
            return new ToolbarSubAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_sub_account is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the local number was 0 or matched no case. A known layout
    // with a correct tag always returns inside the switch, and a wrong tag always throws, so null
    // here means the layout is not one of this mapper's.
    return null;
  }

  /**
   * This variant receives several root views for one layout and inspects only the first view's
   * tag. It uses the same lookup table and the same 0 convention as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Ids not in the table give 0, exactly as in the single-view method, and skip straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this mapper knows, a first view without a tag throws the same
      // RuntimeException as the single-view method. The other views' tags are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse direction: it maps a root tag string to its R.layout id, with 0 meaning
   * unknown. Both toolbar_details_2 tags return the same id. Example: "layout/item_paypal_0"
   * returns R.layout.item_paypal, while "layout/item_paypal" without the suffix returns 0, because
   * keys match only as whole strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers initialisation of InnerLayoutIdLookup, and Java initialises a nested
    // class only on first use of its statics. The class is private and only this method reads it,
    // so the map is built only if getLayoutId is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. It is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small property id to its name through InnerBrLookup. For example, 1 gives "account" and
   * 2 gives "request". Any id outside 0 to 2 gives null, because SparseArray.get returns null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup under the same lazy rule as the tag table. The name
    // comes back unchanged, including null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to be consulted together with this one: here a single new instance
   * of the androidx base adapters mapper. A fresh list and a fresh mapper instance are created on
   * every call, so callers can keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initialiser builds the property-name table on first access, keeping
   * that work out of the outer class's own initialisation.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three puts below. Keys are small consecutive integers, so
     * SparseArray stores them in sorted order without boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0, 1 and 2 are the only ones that resolve to a name. Adding a property means adding a
      // put here and, ideally, raising the capacity above.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "request");
    }
  }

  /**
   * Holder class for the tag-to-id table. It is built on first access from getLayoutId and is
   * never written afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 98 covers one tag per layout, 97 in all, plus the second tag for
     * toolbar_details_2.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Each key must be exactly the string that the matching switch case accepts. If a tag is
      // edited in one place and not the other, getDataBinder throws for a view whose tag
      // getLayoutId still resolves, or getLayoutId returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/component_marker_view_0", R.layout.component_marker_view);
      sKeys.put("layout/component_recharge_popup_0", R.layout.component_recharge_popup);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_devices_0", R.layout.dialog_devices);
      sKeys.put("layout/dialog_loader_0", R.layout.dialog_loader);
      sKeys.put("layout/dialog_notification_0", R.layout.dialog_notification);
      sKeys.put("layout/dialog_profile_0", R.layout.dialog_profile);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_bank_transfer_0", R.layout.fragment_bank_transfer);
      sKeys.put("layout/fragment_bank_transfer_log_0", R.layout.fragment_bank_transfer_log);
      sKeys.put("layout/fragment_bank_transfer_step1_0", R.layout.fragment_bank_transfer_step1);
      sKeys.put("layout/fragment_bank_transfer_step2_0", R.layout.fragment_bank_transfer_step2);
      sKeys.put("layout/fragment_bank_transfer_step3_0", R.layout.fragment_bank_transfer_step3);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_custom_hyper_pay_0", R.layout.fragment_custom_hyper_pay);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_live_chat_0", R.layout.fragment_live_chat);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_manage_sub_accounts_0", R.layout.fragment_manage_sub_accounts);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_merchant_0", R.layout.fragment_merchant);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_more_extra_0", R.layout.fragment_more_extra);
      sKeys.put("layout/fragment_no_permission_0", R.layout.fragment_no_permission);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_payment_type_0", R.layout.fragment_payment_type);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_list_discount_0", R.layout.fragment_product_list_discount);
      sKeys.put("layout/fragment_purchase_success_0", R.layout.fragment_purchase_success);
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      sKeys.put("layout/fragment_recharge_log_0", R.layout.fragment_recharge_log);
      sKeys.put("layout/fragment_recharge_pay_pal_0", R.layout.fragment_recharge_pay_pal);
      sKeys.put("layout/fragment_sales_report_0", R.layout.fragment_sales_report);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_seller_main_0", R.layout.fragment_seller_main);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_sub_account_details_0", R.layout.fragment_sub_account_details);
      sKeys.put("layout/fragment_sub_home_0", R.layout.fragment_sub_home);
      sKeys.put("layout/fragment_subreseller_main_0", R.layout.fragment_subreseller_main);
      sKeys.put("layout/fragment_success_error_recharge_0", R.layout.fragment_success_error_recharge);
      sKeys.put("layout/fragment_support_center_0", R.layout.fragment_support_center);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_ticket_success_0", R.layout.fragment_ticket_success);
      sKeys.put("layout/fragment_transactions_log_0", R.layout.fragment_transactions_log);
      sKeys.put("layout/fragment_update_balance_0", R.layout.fragment_update_balance);
      sKeys.put("layout/fragment_verification_0", R.layout.fragment_verification);
      sKeys.put("layout/include_checkbox_layout_0", R.layout.include_checkbox_layout);
      sKeys.put("layout/include_purchase_type_0", R.layout.include_purchase_type);
      sKeys.put("layout/include_purchase_type_selected_0", R.layout.include_purchase_type_selected);
      sKeys.put("layout/include_sales_widget_0", R.layout.include_sales_widget);
      sKeys.put("layout/include_search_manage_sub_0", R.layout.include_search_manage_sub);
      sKeys.put("layout/item_accordion_0", R.layout.item_accordion);
      sKeys.put("layout/item_bank_transfer_log_0", R.layout.item_bank_transfer_log);
      sKeys.put("layout/item_bluetooth_device_0", R.layout.item_bluetooth_device);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_home_bank_request_0", R.layout.item_home_bank_request);
      sKeys.put("layout/item_home_pie_chart_0", R.layout.item_home_pie_chart);
      sKeys.put("layout/item_home_subaccount_0", R.layout.item_home_subaccount);
      sKeys.put("layout/item_instruction_0", R.layout.item_instruction);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_manage_sub_account_0", R.layout.item_manage_sub_account);
      sKeys.put("layout/item_merchant_0", R.layout.item_merchant);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_one_card_bank_account_0", R.layout.item_one_card_bank_account);
      sKeys.put("layout/item_paypal_0", R.layout.item_paypal);
      sKeys.put("layout/item_product_data_0", R.layout.item_product_data);
      sKeys.put("layout/item_product_data_header_0", R.layout.item_product_data_header);
      sKeys.put("layout/item_product_discount_list_0", R.layout.item_product_discount_list);
      sKeys.put("layout/item_radio_button_0", R.layout.item_radio_button);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
      sKeys.put("layout/item_recharge_instructions_0", R.layout.item_recharge_instructions);
      sKeys.put("layout/item_recharging_log_0", R.layout.item_recharging_log);
      sKeys.put("layout/item_recharging_log_header_0", R.layout.item_recharging_log_header);
      sKeys.put("layout/item_sales_report_0", R.layout.item_sales_report);
      sKeys.put("layout/item_saved_accounts_0", R.layout.item_saved_accounts);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_side_menu_0", R.layout.item_side_menu);
      sKeys.put("layout/item_top_log_0", R.layout.item_top_log);
      sKeys.put("layout/item_transaction_log_0", R.layout.item_transaction_log);
      sKeys.put("layout/layout_extra_header_0", R.layout.layout_extra_header);
      sKeys.put("layout/layout_support_how_to_use_0", R.layout.layout_support_how_to_use);
      sKeys.put("layout/toolbar_details_0", R.layout.toolbar_details);
      // This tag and the one on the next line map to the same R.layout.toolbar_details_2 value.
      sKeys.put("layout/toolbar_details_2_0", R.layout.toolbar_details_2);
      // Because both keys share one value, getLayoutId cannot tell which resource folder a tag
      // came from. That distinction survives only in getDataBinder's tag checks, which choose
      // between the two binding classes.
      sKeys.put("layout-ar/toolbar_details_2_0", R.layout.toolbar_details_2);
      sKeys.put("layout/toolbar_home_0", R.layout.toolbar_home);
      sKeys.put("layout/toolbar_purchase_0", R.layout.toolbar_purchase);
      sKeys.put("layout/toolbar_search_0", R.layout.toolbar_search);
      // This is the 98th and last entry, which matches the capacity given to the map above.
      sKeys.put("layout/toolbar_sub_account_0", R.layout.toolbar_sub_account);
    }
  }
}

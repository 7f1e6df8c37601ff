/*
 * Maps Android layout resource ids to binding objects for a fixed set of 82 layouts, and also maps
 * tag strings and small integer ids back to layout ids and variable names. A request with a single
 * view first turns the resource id into a dense local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout before building
 * the matching binding class. getLayoutId runs the reverse direction, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads variable names from
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read
 * afterwards, while collectDependencies returns one further mapper from the base adapters library.
 */
package co.meldalix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.databinding.ActivityCameraBindingImpl;
import co.meldalix.android.databinding.ActivityLauncherBindingImpl;
import co.meldalix.android.databinding.ActivityMainBindingImpl;
import co.meldalix.android.databinding.DialogFragmentAccountLinkConfirmBindingImpl;
import co.meldalix.android.databinding.DialogFragmentAlertBottomSheetBindingImpl;
import co.meldalix.android.databinding.DialogFragmentAppUpdateRecommendedBindingImpl;
import co.meldalix.android.databinding.DialogFragmentCameraGestureGuideBindingImpl;
import co.meldalix.android.databinding.DialogFragmentClubJoinBindingImpl;
import co.meldalix.android.databinding.DialogFragmentClubMakePublicBindingImpl;
import co.meldalix.android.databinding.DialogFragmentClubPostCommentDeleteBindingImpl;
import co.meldalix.android.databinding.DialogFragmentClubPostDeleteBindingImpl;
import co.meldalix.android.databinding.DialogFragmentClubPostHideBindingImpl;
import co.meldalix.android.databinding.DialogFragmentConfirmBottomSheetBindingImpl;
import co.meldalix.android.databinding.DialogFragmentEditorEmbedBindingImpl;
import co.meldalix.android.databinding.DialogFragmentLogoutBindingImpl;
import co.meldalix.android.databinding.DialogFragmentOptionBottomSheetBindingImpl;
import co.meldalix.android.databinding.DialogFragmentResetPasswordRequestBindingImpl;
import co.meldalix.android.databinding.DialogFragmentTermsAgreementBindingImpl;
import co.meldalix.android.databinding.FragmentAuthHomeBindingImpl;
import co.meldalix.android.databinding.FragmentClubHiddenPostsBindingImpl;
import co.meldalix.android.databinding.FragmentClubHomeBindingImpl;
import co.meldalix.android.databinding.FragmentClubHomePostListBindingImpl;
import co.meldalix.android.databinding.FragmentClubInfoConfigBindingImpl;
import co.meldalix.android.databinding.FragmentClubMemberListBindingImpl;
import co.meldalix.android.databinding.FragmentClubMemberProfileBindingImpl;
import co.meldalix.android.databinding.FragmentClubMemberProfileConfigBindingImpl;
import co.meldalix.android.databinding.FragmentClubNoticeListBindingImpl;
import co.meldalix.android.databinding.FragmentClubPostDetailBindingImpl;
import co.meldalix.android.databinding.FragmentClubPostImageViewerBindingImpl;
import co.meldalix.android.databinding.FragmentClubSettingHomeBindingImpl;
import co.meldalix.android.databinding.FragmentClubSettingLeaveBindingImpl;
import co.meldalix.android.databinding.FragmentDefaultProfileConfigBindingImpl;
import co.meldalix.android.databinding.FragmentDeleteAccountBindingImpl;
import co.meldalix.android.databinding.FragmentEditorHomeBindingImpl;
import co.meldalix.android.databinding.FragmentEmailLoginBindingImpl;
import co.meldalix.android.databinding.FragmentEmailSignUpBindingImpl;
import co.meldalix.android.databinding.FragmentExploreHomeBindingImpl;
import co.meldalix.android.databinding.FragmentModelGroupBindingImpl;
import co.meldalix.android.databinding.FragmentSearchHomeBindingImpl;
import co.meldalix.android.databinding.FragmentSettingHomeBindingImpl;
import co.meldalix.android.databinding.FragmentStickerGroupBindingImpl;
import co.meldalix.android.databinding.FragmentVerifiedProfileConfigBindingImpl;
import co.meldalix.android.databinding.ItemArModelListBindingImpl;
import co.meldalix.android.databinding.ItemClubHiddenPostListPostBindingImpl;
import co.meldalix.android.databinding.ItemClubHomeMemberListEmptyBindingImpl;
import co.meldalix.android.databinding.ItemClubHomeMemberListMemberBindingImpl;
import co.meldalix.android.databinding.ItemClubHomePostListPostBindingImpl;
import co.meldalix.android.databinding.ItemClubNoticePostListBindingImpl;
import co.meldalix.android.databinding.ItemEditorAddParagraphBindingImpl;
import co.meldalix.android.databinding.ItemEditorGeneralLinkBindingImpl;
import co.meldalix.android.databinding.ItemEditorMediaFileBindingImpl;
import co.meldalix.android.databinding.ItemEditorOembedRichBindingImpl;
import co.meldalix.android.databinding.ItemEditorOembedVideoBindingImpl;
import co.meldalix.android.databinding.ItemEditorParagraphBindingImpl;
import co.meldalix.android.databinding.ItemEditorTitleBindingImpl;
import co.meldalix.android.databinding.ItemEditorUnknownBindingImpl;
import co.meldalix.android.databinding.ItemEditorUploadedImageBindingImpl;
import co.meldalix.android.databinding.ItemExploreJoinedBindingImpl;
import co.meldalix.android.databinding.ItemExploreJoinedWrapperBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockGeneralLinkBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockMediaFileBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedRichBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedVideoBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockParagraphBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockUnknownBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailArticleBlockUploadedImageBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailCommentListBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailCommentListEmptyBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailCommentListLoadNextBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailCommentListLoadPrevBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailCommentListReplyBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailPostActionBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailPostAttachmentListBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailPostHeaderBindingImpl;
import co.meldalix.android.databinding.ItemPostDetailPostMaskedBindingImpl;
import co.meldalix.android.databinding.ItemSearchHomeResultListClubBindingImpl;
import co.meldalix.android.databinding.ItemSearchHomeResultListEmptyBindingImpl;
import co.meldalix.android.databinding.ItemSearchHomeResultListInfoBindingImpl;
import co.meldalix.android.databinding.ItemStickerPackListHeaderBindingImpl;
import co.meldalix.android.databinding.ItemStickerPackListLoadFailedBindingImpl;
import co.meldalix.android.databinding.ItemStickerPackListLoadingBindingImpl;
import co.meldalix.android.databinding.ItemStickerPackListStickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state, so every instance answers the same way and instances can be
 * created freely. Adding a layout to this mapper takes four matching edits: a new LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If any one of these is left out, lookups in one direction
 * succeed while the other direction returns 0, null or an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 82 and follow the alphabetical order of the
   * layout file names. The value 0 is never assigned, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not one of ours". A new constant must therefore be
   * a positive number not already in use. Renumbering the constants is harmless as long as the put
   * calls and switch cases use the constant names rather than literals.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * Numbers 4 through 18 cover the dialog_fragment_ layouts, the largest group after the item
   * layouts. Their relative order has no effect on lookup speed, because the switch works on the
   * value itself and the sparse array sorts by resource id, not by local number.
   */
  private static final int LAYOUT_DIALOGFRAGMENTACCOUNTLINKCONFIRM = 4;

  private static final int LAYOUT_DIALOGFRAGMENTALERTBOTTOMSHEET = 5;

  private static final int LAYOUT_DIALOGFRAGMENTAPPUPDATERECOMMENDED = 6;

  private static final int LAYOUT_DIALOGFRAGMENTCAMERAGESTUREGUIDE = 7;

  private static final int LAYOUT_DIALOGFRAGMENTCLUBJOIN = 8;

  private static final int LAYOUT_DIALOGFRAGMENTCLUBMAKEPUBLIC = 9;

  private static final int LAYOUT_DIALOGFRAGMENTCLUBPOSTCOMMENTDELETE = 10;

  private static final int LAYOUT_DIALOGFRAGMENTCLUBPOSTDELETE = 11;

  private static final int LAYOUT_DIALOGFRAGMENTCLUBPOSTHIDE = 12;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMBOTTOMSHEET = 13;

  private static final int LAYOUT_DIALOGFRAGMENTEDITOREMBED = 14;

  private static final int LAYOUT_DIALOGFRAGMENTLOGOUT = 15;

  private static final int LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET = 16;

  private static final int LAYOUT_DIALOGFRAGMENTRESETPASSWORDREQUEST = 17;

  private static final int LAYOUT_DIALOGFRAGMENTTERMSAGREEMENT = 18;

  /**
   * Numbers 19 through 42 cover the fragment_ layouts. Local numbers never leave this class, so
   * they can differ from the resource ids that the R class assigns to the same layouts.
   */
  private static final int LAYOUT_FRAGMENTAUTHHOME = 19;

  private static final int LAYOUT_FRAGMENTCLUBHIDDENPOSTS = 20;

  private static final int LAYOUT_FRAGMENTCLUBHOME = 21;

  private static final int LAYOUT_FRAGMENTCLUBHOMEPOSTLIST = 22;

  private static final int LAYOUT_FRAGMENTCLUBINFOCONFIG = 23;

  private static final int LAYOUT_FRAGMENTCLUBMEMBERLIST = 24;

  private static final int LAYOUT_FRAGMENTCLUBMEMBERPROFILE = 25;

  private static final int LAYOUT_FRAGMENTCLUBMEMBERPROFILECONFIG = 26;

  private static final int LAYOUT_FRAGMENTCLUBNOTICELIST = 27;

  private static final int LAYOUT_FRAGMENTCLUBPOSTDETAIL = 28;

  private static final int LAYOUT_FRAGMENTCLUBPOSTIMAGEVIEWER = 29;

  private static final int LAYOUT_FRAGMENTCLUBSETTINGHOME = 30;

  private static final int LAYOUT_FRAGMENTCLUBSETTINGLEAVE = 31;

  private static final int LAYOUT_FRAGMENTDEFAULTPROFILECONFIG = 32;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTEDITORHOME = 34;

  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 35;

  private static final int LAYOUT_FRAGMENTEMAILSIGNUP = 36;

  private static final int LAYOUT_FRAGMENTEXPLOREHOME = 37;

  private static final int LAYOUT_FRAGMENTMODELGROUP = 38;

  private static final int LAYOUT_FRAGMENTSEARCHHOME = 39;

  private static final int LAYOUT_FRAGMENTSETTINGHOME = 40;

  private static final int LAYOUT_FRAGMENTSTICKERGROUP = 41;

  private static final int LAYOUT_FRAGMENTVERIFIEDPROFILECONFIG = 42;

  /**
   * Numbers 43 through 82 cover the item_ layouts, which make up 40 of the 82 entries. List and
   * adapter code typically inflates these many times, so the same case in getDataBinder is hit
   * once per inflated row.
   */
  private static final int LAYOUT_ITEMARMODELLIST = 43;

  private static final int LAYOUT_ITEMCLUBHIDDENPOSTLISTPOST = 44;

  private static final int LAYOUT_ITEMCLUBHOMEMEMBERLISTEMPTY = 45;

  private static final int LAYOUT_ITEMCLUBHOMEMEMBERLISTMEMBER = 46;

  private static final int LAYOUT_ITEMCLUBHOMEPOSTLISTPOST = 47;

  private static final int LAYOUT_ITEMCLUBNOTICEPOSTLIST = 48;

  private static final int LAYOUT_ITEMEDITORADDPARAGRAPH = 49;

  private static final int LAYOUT_ITEMEDITORGENERALLINK = 50;

  private static final int LAYOUT_ITEMEDITORMEDIAFILE = 51;

  private static final int LAYOUT_ITEMEDITOROEMBEDRICH = 52;

  private static final int LAYOUT_ITEMEDITOROEMBEDVIDEO = 53;

  private static final int LAYOUT_ITEMEDITORPARAGRAPH = 54;

  private static final int LAYOUT_ITEMEDITORTITLE = 55;

  private static final int LAYOUT_ITEMEDITORUNKNOWN = 56;

  private static final int LAYOUT_ITEMEDITORUPLOADEDIMAGE = 57;

  private static final int LAYOUT_ITEMEXPLOREJOINED = 58;

  private static final int LAYOUT_ITEMEXPLOREJOINEDWRAPPER = 59;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKGENERALLINK = 60;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKMEDIAFILE = 61;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDRICH = 62;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDVIDEO = 63;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKPARAGRAPH = 64;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUNKNOWN = 65;

  private static final int LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUPLOADEDIMAGE = 66;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTLIST = 67;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTLISTEMPTY = 68;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADNEXT = 69;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADPREV = 70;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTLISTREPLY = 71;

  private static final int LAYOUT_ITEMPOSTDETAILPOSTACTION = 72;

  private static final int LAYOUT_ITEMPOSTDETAILPOSTATTACHMENTLIST = 73;

  private static final int LAYOUT_ITEMPOSTDETAILPOSTHEADER = 74;

  private static final int LAYOUT_ITEMPOSTDETAILPOSTMASKED = 75;

  private static final int LAYOUT_ITEMSEARCHHOMERESULTLISTCLUB = 76;

  private static final int LAYOUT_ITEMSEARCHHOMERESULTLISTEMPTY = 77;

  private static final int LAYOUT_ITEMSEARCHHOMERESULTLISTINFO = 78;

  private static final int LAYOUT_ITEMSTICKERPACKLISTHEADER = 79;

  private static final int LAYOUT_ITEMSTICKERPACKLISTLOADFAILED = 80;

  private static final int LAYOUT_ITEMSTICKERPACKLISTLOADING = 81;

  /**
   * 82 is the highest local number and also the number of layouts known to this mapper. The
   * capacities passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys match this count,
   * so a new layout should raise both capacities as well.
   */
  private static final int LAYOUT_ITEMSTICKERPACKLISTSTICKER = 82;

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 82. SparseIntArray keeps
   * its keys in a sorted int array and finds them by binary search, so about seven comparisons
   * locate any of the 82 entries without boxing integers. A capacity of 82 means the static block
   * fills it without growing the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // The static initializer runs once, when the class is first initialized, so the table is
    // complete before any getDataBinder call can read it. SparseIntArray.put inserts each key at
    // its sorted position, so the order of these calls does not matter for correctness. A second
    // put with a resource id that is already present would replace the earlier local number
    // instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // From here through the terms agreement entry, each dialog layout id is paired with the local
    // number from the 4 to 18 block. For example, dialog_fragment_logout is stored with the value
    // 15, so a later getDataBinder call for that resource id selects case 15.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_account_link_confirm, LAYOUT_DIALOGFRAGMENTACCOUNTLINKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_alert_bottom_sheet, LAYOUT_DIALOGFRAGMENTALERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_app_update_recommended, LAYOUT_DIALOGFRAGMENTAPPUPDATERECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_camera_gesture_guide, LAYOUT_DIALOGFRAGMENTCAMERAGESTUREGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_club_join, LAYOUT_DIALOGFRAGMENTCLUBJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_club_make_public, LAYOUT_DIALOGFRAGMENTCLUBMAKEPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_club_post_comment_delete, LAYOUT_DIALOGFRAGMENTCLUBPOSTCOMMENTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_club_post_delete, LAYOUT_DIALOGFRAGMENTCLUBPOSTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_club_post_hide, LAYOUT_DIALOGFRAGMENTCLUBPOSTHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_confirm_bottom_sheet, LAYOUT_DIALOGFRAGMENTCONFIRMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_editor_embed, LAYOUT_DIALOGFRAGMENTEDITOREMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_logout, LAYOUT_DIALOGFRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_option_bottom_sheet, LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_reset_password_request, LAYOUT_DIALOGFRAGMENTRESETPASSWORDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.dialog_fragment_terms_agreement, LAYOUT_DIALOGFRAGMENTTERMSAGREEMENT);
    // Fragment layouts start here with fragment_auth_home paired with 19. The sequence continues
    // alphabetically up to fragment_verified_profile_config paired with 42.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_auth_home, LAYOUT_FRAGMENTAUTHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_hidden_posts, LAYOUT_FRAGMENTCLUBHIDDENPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_home, LAYOUT_FRAGMENTCLUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_home_post_list, LAYOUT_FRAGMENTCLUBHOMEPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_info_config, LAYOUT_FRAGMENTCLUBINFOCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_member_list, LAYOUT_FRAGMENTCLUBMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_member_profile, LAYOUT_FRAGMENTCLUBMEMBERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_member_profile_config, LAYOUT_FRAGMENTCLUBMEMBERPROFILECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_notice_list, LAYOUT_FRAGMENTCLUBNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_post_detail, LAYOUT_FRAGMENTCLUBPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_post_image_viewer, LAYOUT_FRAGMENTCLUBPOSTIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_setting_home, LAYOUT_FRAGMENTCLUBSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_club_setting_leave, LAYOUT_FRAGMENTCLUBSETTINGLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_default_profile_config, LAYOUT_FRAGMENTDEFAULTPROFILECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_editor_home, LAYOUT_FRAGMENTEDITORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_email_sign_up, LAYOUT_FRAGMENTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_explore_home, LAYOUT_FRAGMENTEXPLOREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_model_group, LAYOUT_FRAGMENTMODELGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_setting_home, LAYOUT_FRAGMENTSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_sticker_group, LAYOUT_FRAGMENTSTICKERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.fragment_verified_profile_config, LAYOUT_FRAGMENTVERIFIEDPROFILECONFIG);
    // Item layouts start here with item_ar_model_list paired with 43. Every row still names the
    // resource through its full R class path, which lets the file be read without depending on an
    // R import.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_ar_model_list, LAYOUT_ITEMARMODELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_club_hidden_post_list_post, LAYOUT_ITEMCLUBHIDDENPOSTLISTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_club_home_member_list_empty, LAYOUT_ITEMCLUBHOMEMEMBERLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_club_home_member_list_member, LAYOUT_ITEMCLUBHOMEMEMBERLISTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_club_home_post_list_post, LAYOUT_ITEMCLUBHOMEPOSTLISTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_club_notice_post_list, LAYOUT_ITEMCLUBNOTICEPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_add_paragraph, LAYOUT_ITEMEDITORADDPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_general_link, LAYOUT_ITEMEDITORGENERALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_media_file, LAYOUT_ITEMEDITORMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_oembed_rich, LAYOUT_ITEMEDITOROEMBEDRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_oembed_video, LAYOUT_ITEMEDITOROEMBEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_paragraph, LAYOUT_ITEMEDITORPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_title, LAYOUT_ITEMEDITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_unknown, LAYOUT_ITEMEDITORUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_editor_uploaded_image, LAYOUT_ITEMEDITORUPLOADEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_explore_joined, LAYOUT_ITEMEXPLOREJOINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_explore_joined_wrapper, LAYOUT_ITEMEXPLOREJOINEDWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_general_link, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKGENERALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_media_file, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_oembed_rich, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_oembed_video, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_paragraph, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_unknown, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_article_block_uploaded_image, LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUPLOADEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_comment_list, LAYOUT_ITEMPOSTDETAILCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_comment_list_empty, LAYOUT_ITEMPOSTDETAILCOMMENTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_comment_list_load_next, LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_comment_list_load_prev, LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADPREV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_comment_list_reply, LAYOUT_ITEMPOSTDETAILCOMMENTLISTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_post_action, LAYOUT_ITEMPOSTDETAILPOSTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_post_attachment_list, LAYOUT_ITEMPOSTDETAILPOSTATTACHMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_post_header, LAYOUT_ITEMPOSTDETAILPOSTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_post_detail_post_masked, LAYOUT_ITEMPOSTDETAILPOSTMASKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_search_home_result_list_club, LAYOUT_ITEMSEARCHHOMERESULTLISTCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_search_home_result_list_empty, LAYOUT_ITEMSEARCHHOMERESULTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_search_home_result_list_info, LAYOUT_ITEMSEARCHHOMERESULTLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_sticker_pack_list_header, LAYOUT_ITEMSTICKERPACKLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_sticker_pack_list_load_failed, LAYOUT_ITEMSTICKERPACKLISTLOADFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_sticker_pack_list_loading, LAYOUT_ITEMSTICKERPACKLISTLOADING);
    // This is the 82nd and last put. After it, INTERNAL_LAYOUT_ID_LOOKUP has exactly one entry for
    // each LAYOUT_ constant, which the switch in getDataBinder relies on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meldalix.android.R.layout.item_sticker_pack_list_sticker, LAYOUT_ITEMSTICKERPACKLISTSTICKER);
  }

  /**
   * Builds the binding for a single inflated root view. The steps are: resource id to local
   * number, then a tag presence check, then an exact tag match, then the constructor. The method
   * has three outcomes: a new binding object for a known layout with the right tag, an exception
   * for a known layout with a missing or wrong tag, and null for any layout id that is not in the
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for R.layout.fragment_club_home, the lookup yields 21. For any resource id
    // that was never put into the table, including layouts that belong to other modules,
    // SparseIntArray.get returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for a positive value is what separates layouts known to this mapper from everything
    // else. Because no constant is 0 or negative, an unknown layout skips the whole block, and the
    // tag of its view is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 82. A view from an
      // unrelated layout may have any tag, or none, without this method failing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null. A null return would be indistinguishable from the "not our
      // layout" outcome at the end of the method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Every value the lookup can produce, 1 through 82, has
      // its own case below, and each case either returns a binding or throws. Control therefore
      // reaches the final return only through the negative outcome of the positive-value check.
      switch(localizedLayoutId) {
        // Worked example for case 1: the view inflated from R.layout.activity_camera must carry
        // the tag "layout/activity_camera_0". With that tag it gets an ActivityCameraBindingImpl;
        // with any other tag the throw below runs.
        case  LAYOUT_ACTIVITYCAMERA: {
          // The literal is placed on the left of equals, so a tag of any type can be compared
          // without a cast. A tag that is not a String never equals the literal, even if its
          // toString text is identical, and falls through to the exception.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // The message concatenates the received tag, which calls its toString. This makes a
          // mismatched tag, such as one belonging to a different layout, visible in the stack
          // trace. The exception type differs from the RuntimeException used for a missing tag, so
          // callers can tell the two failures apart.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        // Each remaining case follows the same shape as case 1: one expected tag string, one
        // binding class, and one exception message naming the layout. When a layout is renamed,
        // all three strings in its case and its key in InnerLayoutIdLookup must change together.
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Dialog cases 4 to 18 begin here. For example, a view inflated from
        // dialog_fragment_account_link_confirm passes only if its tag is
        // "layout/dialog_fragment_account_link_confirm_0"; "layout/dialog_fragment_logout_0" on
        // the same view would raise IllegalArgumentException even though that tag is valid for
        // case 15.
        case  LAYOUT_DIALOGFRAGMENTACCOUNTLINKCONFIRM: {
          if ("layout/dialog_fragment_account_link_confirm_0".equals(tag)) {
            return new DialogFragmentAccountLinkConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_account_link_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTALERTBOTTOMSHEET: {
          if ("layout/dialog_fragment_alert_bottom_sheet_0".equals(tag)) {
            return new DialogFragmentAlertBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_alert_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAPPUPDATERECOMMENDED: {
          if ("layout/dialog_fragment_app_update_recommended_0".equals(tag)) {
            return new DialogFragmentAppUpdateRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_app_update_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCAMERAGESTUREGUIDE: {
          if ("layout/dialog_fragment_camera_gesture_guide_0".equals(tag)) {
            return new DialogFragmentCameraGestureGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_camera_gesture_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLUBJOIN: {
          if ("layout/dialog_fragment_club_join_0".equals(tag)) {
            return new DialogFragmentClubJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_club_join is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLUBMAKEPUBLIC: {
          if ("layout/dialog_fragment_club_make_public_0".equals(tag)) {
            return new DialogFragmentClubMakePublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_club_make_public is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLUBPOSTCOMMENTDELETE: {
          if ("layout/dialog_fragment_club_post_comment_delete_0".equals(tag)) {
            return new DialogFragmentClubPostCommentDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_club_post_comment_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLUBPOSTDELETE: {
          if ("layout/dialog_fragment_club_post_delete_0".equals(tag)) {
            return new DialogFragmentClubPostDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_club_post_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLUBPOSTHIDE: {
          if ("layout/dialog_fragment_club_post_hide_0".equals(tag)) {
            return new DialogFragmentClubPostHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_club_post_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONFIRMBOTTOMSHEET: {
          if ("layout/dialog_fragment_confirm_bottom_sheet_0".equals(tag)) {
            return new DialogFragmentConfirmBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_confirm_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTEDITOREMBED: {
          if ("layout/dialog_fragment_editor_embed_0".equals(tag)) {
            return new DialogFragmentEditorEmbedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_editor_embed is invalid. Received: " + tag);
        }
        // Case 15 is the example used at the top of the method. R.layout.dialog_fragment_logout
        // maps to 15, the tag "layout/dialog_fragment_logout_0" is checked, and a
        // DialogFragmentLogoutBindingImpl is returned.
        case  LAYOUT_DIALOGFRAGMENTLOGOUT: {
          if ("layout/dialog_fragment_logout_0".equals(tag)) {
            return new DialogFragmentLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET: {
          if ("layout/dialog_fragment_option_bottom_sheet_0".equals(tag)) {
            return new DialogFragmentOptionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_option_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTRESETPASSWORDREQUEST: {
          if ("layout/dialog_fragment_reset_password_request_0".equals(tag)) {
            return new DialogFragmentResetPasswordRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_reset_password_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTERMSAGREEMENT: {
          if ("layout/dialog_fragment_terms_agreement_0".equals(tag)) {
            return new DialogFragmentTermsAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_terms_agreement is invalid. Received: " + tag);
        }
        // Fragment cases 19 to 42 begin here. Each one matches exactly one tag string, and no case
        // accepts more than one tag, so a layout variant with a different tag would need its own
        // entry in all four places.
        case  LAYOUT_FRAGMENTAUTHHOME: {
          if ("layout/fragment_auth_home_0".equals(tag)) {
            return new FragmentAuthHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBHIDDENPOSTS: {
          if ("layout/fragment_club_hidden_posts_0".equals(tag)) {
            return new FragmentClubHiddenPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_hidden_posts is invalid. Received: " + tag);
        }
        // Completing the example traced at the lookup: local number 21 lands here, and the tag
        // "layout/fragment_club_home_0" produces a FragmentClubHomeBindingImpl. The similarly
        // named fragment_club_home_post_list is a separate layout with local number 22 and its own
        // tag, so it is never matched here.
        case  LAYOUT_FRAGMENTCLUBHOME: {
          if ("layout/fragment_club_home_0".equals(tag)) {
            return new FragmentClubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBHOMEPOSTLIST: {
          if ("layout/fragment_club_home_post_list_0".equals(tag)) {
            return new FragmentClubHomePostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_home_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBINFOCONFIG: {
          if ("layout/fragment_club_info_config_0".equals(tag)) {
            return new FragmentClubInfoConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_info_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBMEMBERLIST: {
          if ("layout/fragment_club_member_list_0".equals(tag)) {
            return new FragmentClubMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBMEMBERPROFILE: {
          if ("layout/fragment_club_member_profile_0".equals(tag)) {
            return new FragmentClubMemberProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_member_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBMEMBERPROFILECONFIG: {
          if ("layout/fragment_club_member_profile_config_0".equals(tag)) {
            return new FragmentClubMemberProfileConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_member_profile_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBNOTICELIST: {
          if ("layout/fragment_club_notice_list_0".equals(tag)) {
            return new FragmentClubNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBPOSTDETAIL: {
          if ("layout/fragment_club_post_detail_0".equals(tag)) {
            return new FragmentClubPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBPOSTIMAGEVIEWER: {
          if ("layout/fragment_club_post_image_viewer_0".equals(tag)) {
            return new FragmentClubPostImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_post_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBSETTINGHOME: {
          if ("layout/fragment_club_setting_home_0".equals(tag)) {
            return new FragmentClubSettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBSETTINGLEAVE: {
          if ("layout/fragment_club_setting_leave_0".equals(tag)) {
            return new FragmentClubSettingLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_setting_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTPROFILECONFIG: {
          if ("layout/fragment_default_profile_config_0".equals(tag)) {
            return new FragmentDefaultProfileConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_profile_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORHOME: {
          if ("layout/fragment_editor_home_0".equals(tag)) {
            return new FragmentEditorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILLOGIN: {
          if ("layout/fragment_email_login_0".equals(tag)) {
            return new FragmentEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSIGNUP: {
          if ("layout/fragment_email_sign_up_0".equals(tag)) {
            return new FragmentEmailSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOREHOME: {
          if ("layout/fragment_explore_home_0".equals(tag)) {
            return new FragmentExploreHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELGROUP: {
          if ("layout/fragment_model_group_0".equals(tag)) {
            return new FragmentModelGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHOME: {
          if ("layout/fragment_search_home_0".equals(tag)) {
            return new FragmentSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGHOME: {
          if ("layout/fragment_setting_home_0".equals(tag)) {
            return new FragmentSettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERGROUP: {
          if ("layout/fragment_sticker_group_0".equals(tag)) {
            return new FragmentStickerGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFIEDPROFILECONFIG: {
          if ("layout/fragment_verified_profile_config_0".equals(tag)) {
            return new FragmentVerifiedProfileConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verified_profile_config is invalid. Received: " + tag);
        }
        // Item cases 43 to 82 begin here. A recycling list that inflates one of these layouts
        // reaches the matching case once for each new row, and each call constructs a fresh
        // binding object; nothing in this method caches or reuses bindings.
        case  LAYOUT_ITEMARMODELLIST: {
          if ("layout/item_ar_model_list_0".equals(tag)) {
            return new ItemArModelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_model_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBHIDDENPOSTLISTPOST: {
          if ("layout/item_club_hidden_post_list_post_0".equals(tag)) {
            return new ItemClubHiddenPostListPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_hidden_post_list_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBHOMEMEMBERLISTEMPTY: {
          if ("layout/item_club_home_member_list_empty_0".equals(tag)) {
            return new ItemClubHomeMemberListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_home_member_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBHOMEMEMBERLISTMEMBER: {
          if ("layout/item_club_home_member_list_member_0".equals(tag)) {
            return new ItemClubHomeMemberListMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_home_member_list_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBHOMEPOSTLISTPOST: {
          if ("layout/item_club_home_post_list_post_0".equals(tag)) {
            return new ItemClubHomePostListPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_home_post_list_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBNOTICEPOSTLIST: {
          if ("layout/item_club_notice_post_list_0".equals(tag)) {
            return new ItemClubNoticePostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_notice_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORADDPARAGRAPH: {
          if ("layout/item_editor_add_paragraph_0".equals(tag)) {
            return new ItemEditorAddParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_add_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORGENERALLINK: {
          if ("layout/item_editor_general_link_0".equals(tag)) {
            return new ItemEditorGeneralLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_general_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORMEDIAFILE: {
          if ("layout/item_editor_media_file_0".equals(tag)) {
            return new ItemEditorMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_media_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITOROEMBEDRICH: {
          if ("layout/item_editor_oembed_rich_0".equals(tag)) {
            return new ItemEditorOembedRichBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_oembed_rich is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITOROEMBEDVIDEO: {
          if ("layout/item_editor_oembed_video_0".equals(tag)) {
            return new ItemEditorOembedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_oembed_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORPARAGRAPH: {
          if ("layout/item_editor_paragraph_0".equals(tag)) {
            return new ItemEditorParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORTITLE: {
          if ("layout/item_editor_title_0".equals(tag)) {
            return new ItemEditorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORUNKNOWN: {
          if ("layout/item_editor_unknown_0".equals(tag)) {
            return new ItemEditorUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORUPLOADEDIMAGE: {
          if ("layout/item_editor_uploaded_image_0".equals(tag)) {
            return new ItemEditorUploadedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_uploaded_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREJOINED: {
          if ("layout/item_explore_joined_0".equals(tag)) {
            return new ItemExploreJoinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_joined is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREJOINEDWRAPPER: {
          if ("layout/item_explore_joined_wrapper_0".equals(tag)) {
            return new ItemExploreJoinedWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_joined_wrapper is invalid. Received: " + tag);
        }
        // Cases 60 to 66 handle the article block layouts. Their names parallel the editor item
        // cases 50 to 57, but each has its own resource id, local number and tag, so an editor tag
        // on a post detail view is rejected.
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKGENERALLINK: {
          if ("layout/item_post_detail_article_block_general_link_0".equals(tag)) {
            return new ItemPostDetailArticleBlockGeneralLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_general_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKMEDIAFILE: {
          if ("layout/item_post_detail_article_block_media_file_0".equals(tag)) {
            return new ItemPostDetailArticleBlockMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_media_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDRICH: {
          if ("layout/item_post_detail_article_block_oembed_rich_0".equals(tag)) {
            return new ItemPostDetailArticleBlockOembedRichBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_oembed_rich is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKOEMBEDVIDEO: {
          if ("layout/item_post_detail_article_block_oembed_video_0".equals(tag)) {
            return new ItemPostDetailArticleBlockOembedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_oembed_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKPARAGRAPH: {
          if ("layout/item_post_detail_article_block_paragraph_0".equals(tag)) {
            return new ItemPostDetailArticleBlockParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUNKNOWN: {
          if ("layout/item_post_detail_article_block_unknown_0".equals(tag)) {
            return new ItemPostDetailArticleBlockUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILARTICLEBLOCKUPLOADEDIMAGE: {
          if ("layout/item_post_detail_article_block_uploaded_image_0".equals(tag)) {
            return new ItemPostDetailArticleBlockUploadedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_article_block_uploaded_image is invalid. Received: " + tag);
        }
        // Cases 67 to 71 handle the comment list layouts. item_post_detail_comment_list and
        // item_post_detail_comment_list_empty share a prefix, but equals compares whole strings,
        // so "layout/item_post_detail_comment_list_0" never matches the empty variant's tag or the
        // reverse.
        case  LAYOUT_ITEMPOSTDETAILCOMMENTLIST: {
          if ("layout/item_post_detail_comment_list_0".equals(tag)) {
            return new ItemPostDetailCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILCOMMENTLISTEMPTY: {
          if ("layout/item_post_detail_comment_list_empty_0".equals(tag)) {
            return new ItemPostDetailCommentListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_comment_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADNEXT: {
          if ("layout/item_post_detail_comment_list_load_next_0".equals(tag)) {
            return new ItemPostDetailCommentListLoadNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_comment_list_load_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILCOMMENTLISTLOADPREV: {
          if ("layout/item_post_detail_comment_list_load_prev_0".equals(tag)) {
            return new ItemPostDetailCommentListLoadPrevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_comment_list_load_prev is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILCOMMENTLISTREPLY: {
          if ("layout/item_post_detail_comment_list_reply_0".equals(tag)) {
            return new ItemPostDetailCommentListReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_comment_list_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILPOSTACTION: {
          if ("layout/item_post_detail_post_action_0".equals(tag)) {
            return new ItemPostDetailPostActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_post_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILPOSTATTACHMENTLIST: {
          if ("layout/item_post_detail_post_attachment_list_0".equals(tag)) {
            return new ItemPostDetailPostAttachmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_post_attachment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILPOSTHEADER: {
          if ("layout/item_post_detail_post_header_0".equals(tag)) {
            return new ItemPostDetailPostHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_post_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILPOSTMASKED: {
          if ("layout/item_post_detail_post_masked_0".equals(tag)) {
            return new ItemPostDetailPostMaskedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_post_masked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOMERESULTLISTCLUB: {
          if ("layout/item_search_home_result_list_club_0".equals(tag)) {
            return new ItemSearchHomeResultListClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_home_result_list_club is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOMERESULTLISTEMPTY: {
          if ("layout/item_search_home_result_list_empty_0".equals(tag)) {
            return new ItemSearchHomeResultListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_home_result_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOMERESULTLISTINFO: {
          if ("layout/item_search_home_result_list_info_0".equals(tag)) {
            return new ItemSearchHomeResultListInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_home_result_list_info is invalid. Received: " + tag);
        }
        // Cases 79 to 82 handle the sticker pack list layouts: header, load failed, loading and
        // sticker. Each row type resolves to a distinct binding class.
        case  LAYOUT_ITEMSTICKERPACKLISTHEADER: {
          if ("layout/item_sticker_pack_list_header_0".equals(tag)) {
            return new ItemStickerPackListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERPACKLISTLOADFAILED: {
          if ("layout/item_sticker_pack_list_load_failed_0".equals(tag)) {
            return new ItemStickerPackListLoadFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_list_load_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERPACKLISTLOADING: {
          if ("layout/item_sticker_pack_list_loading_0".equals(tag)) {
            return new ItemStickerPackListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_list_loading is invalid. Received: " + tag);
        }
        // This is the last case, local number 82. Its presence completes coverage of every value
        // INTERNAL_LAYOUT_ID_LOOKUP can return, which is why the switch needs no default branch.
        case  LAYOUT_ITEMSTICKERPACKLISTSTICKER: {
          if ("layout/item_sticker_pack_list_sticker_0".equals(tag)) {
            return new ItemStickerPackListStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_pack_list_sticker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the resource id is not one of the 82
    // layouts. The null result tells the caller that this mapper has no binding for the layout, as
    // opposed to the exceptions above, which mean the layout is known but its view is wrong.
    return null;
  }

  /**
   * This overload takes several root views for one layout id. It never constructs a binding. For a
   * known layout it only checks that the first view has a tag, and on every other path it returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check views
    if(views == null || views.length == 0) {
      // A null or empty array returns null before any element is read. This guards the views[0]
      // access below from throwing ArrayIndexOutOfBoundsException on an empty array.
      return null;
    }

    // Check root layout
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first element's tag is examined, and only for layout ids in the table. If
      // views[0] is itself null, the getTag call throws NullPointerException before the tag check
      // runs. Later elements are not read at all.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layout ids end here with null once the tag check has passed. For
    // example, a call with R.layout.activity_main and a tagged first view still returns null from
    // this overload.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a root tag string into the R.layout id of
   * the layout that carries it. The returned value is the resource id, not the local number 1 to
   * 82.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag avoids a map lookup and gives callers the same "not found" value
    // they get for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first access that can trigger that holder
    // class's static initializer, so its 82 puts happen on the first getLayoutId call rather than
    // when this class loads. Worked example: "layout/item_editor_title_0" yields
    // R.layout.item_editor_title, while "layout/item_editor_title" without the suffix yields null
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 instead of being unboxed; unboxing null
    // would throw NullPointerException. The 0 result agrees with the "not found" value used for
    // null tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric variable id into the variable name used in layout expressions, through
   * InnerBrLookup. The ids cover 0 to 6 only.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. For example, 4 yields
    // "uiIntentListener", 6 yields "vm", and 7 or -1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed back without a null check, so callers receive null for unknown ids
    // rather than an exception or a placeholder string.
    return tmpVal;
  }

  /**
   * Returns the other mappers the data binding runtime should use alongside this one. Here that is
   * exactly one mapper, taken from the base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is created with capacity 1 because exactly one element is added. A new list is
    // returned on each call, so a caller that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the library mapper is created on each call. The fully qualified name is
    // needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable name table. Being a separate nested class, its static
   * initializer runs only when sKeys is first read, which happens in convertBrIdToString; code
   * that only inflates layouts never fills this table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven ids 0 to 6 put below, so the array does not grow during
     * initialization. Keys are variable ids, values are variable names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is paired with "_all", the only entry whose name starts with an underscore. The other
      // six are paired with names in alphabetical order, from "commentInputBinding" at 1 to "vm"
      // at 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "commentInputBinding");
      sKeys.put(2, "item");
      // Ids 3 and 4 hold two different listener names, "stickerListUiIntentListener" and
      // "uiIntentListener". Each maps to its own id, so a lookup of one never returns the other.
      sKeys.put(3, "stickerListUiIntentListener");
      sKeys.put(4, "uiIntentListener");
      sKeys.put(5, "uiState");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is
   * initialized lazily on first access to sKeys, so the 82 string keys are created only when a tag
   * lookup is actually made.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with a requested capacity of 82 rounds its table up to 128 buckets. With the default
     * load factor of 0.75, the resize threshold is 96, so the 82 puts below fit without a rehash.
     * The capacity would need raising only once entries exceed 96.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Every key here must equal, character for character, the literal that the matching case in
      // getDataBinder compares against. For example, "layout/activity_camera_0" appears in both
      // places and resolves to R.layout.activity_camera here and to ActivityCameraBindingImpl
      // there.
      sKeys.put("layout/activity_camera_0", co.meldalix.android.R.layout.activity_camera);
      sKeys.put("layout/activity_launcher_0", co.meldalix.android.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", co.meldalix.android.R.layout.activity_main);
      sKeys.put("layout/dialog_fragment_account_link_confirm_0", co.meldalix.android.R.layout.dialog_fragment_account_link_confirm);
      sKeys.put("layout/dialog_fragment_alert_bottom_sheet_0", co.meldalix.android.R.layout.dialog_fragment_alert_bottom_sheet);
      sKeys.put("layout/dialog_fragment_app_update_recommended_0", co.meldalix.android.R.layout.dialog_fragment_app_update_recommended);
      sKeys.put("layout/dialog_fragment_camera_gesture_guide_0", co.meldalix.android.R.layout.dialog_fragment_camera_gesture_guide);
      sKeys.put("layout/dialog_fragment_club_join_0", co.meldalix.android.R.layout.dialog_fragment_club_join);
      sKeys.put("layout/dialog_fragment_club_make_public_0", co.meldalix.android.R.layout.dialog_fragment_club_make_public);
      sKeys.put("layout/dialog_fragment_club_post_comment_delete_0", co.meldalix.android.R.layout.dialog_fragment_club_post_comment_delete);
      sKeys.put("layout/dialog_fragment_club_post_delete_0", co.meldalix.android.R.layout.dialog_fragment_club_post_delete);
      sKeys.put("layout/dialog_fragment_club_post_hide_0", co.meldalix.android.R.layout.dialog_fragment_club_post_hide);
      sKeys.put("layout/dialog_fragment_confirm_bottom_sheet_0", co.meldalix.android.R.layout.dialog_fragment_confirm_bottom_sheet);
      sKeys.put("layout/dialog_fragment_editor_embed_0", co.meldalix.android.R.layout.dialog_fragment_editor_embed);
      sKeys.put("layout/dialog_fragment_logout_0", co.meldalix.android.R.layout.dialog_fragment_logout);
      sKeys.put("layout/dialog_fragment_option_bottom_sheet_0", co.meldalix.android.R.layout.dialog_fragment_option_bottom_sheet);
      sKeys.put("layout/dialog_fragment_reset_password_request_0", co.meldalix.android.R.layout.dialog_fragment_reset_password_request);
      sKeys.put("layout/dialog_fragment_terms_agreement_0", co.meldalix.android.R.layout.dialog_fragment_terms_agreement);
      // Fragment tags start here. They map back to the same R.layout ids that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so getLayoutId followed by getDataBinder with the
      // same view returns the binding whose tag was looked up.
      sKeys.put("layout/fragment_auth_home_0", co.meldalix.android.R.layout.fragment_auth_home);
      sKeys.put("layout/fragment_club_hidden_posts_0", co.meldalix.android.R.layout.fragment_club_hidden_posts);
      sKeys.put("layout/fragment_club_home_0", co.meldalix.android.R.layout.fragment_club_home);
      sKeys.put("layout/fragment_club_home_post_list_0", co.meldalix.android.R.layout.fragment_club_home_post_list);
      sKeys.put("layout/fragment_club_info_config_0", co.meldalix.android.R.layout.fragment_club_info_config);
      sKeys.put("layout/fragment_club_member_list_0", co.meldalix.android.R.layout.fragment_club_member_list);
      sKeys.put("layout/fragment_club_member_profile_0", co.meldalix.android.R.layout.fragment_club_member_profile);
      sKeys.put("layout/fragment_club_member_profile_config_0", co.meldalix.android.R.layout.fragment_club_member_profile_config);
      sKeys.put("layout/fragment_club_notice_list_0", co.meldalix.android.R.layout.fragment_club_notice_list);
      sKeys.put("layout/fragment_club_post_detail_0", co.meldalix.android.R.layout.fragment_club_post_detail);
      sKeys.put("layout/fragment_club_post_image_viewer_0", co.meldalix.android.R.layout.fragment_club_post_image_viewer);
      sKeys.put("layout/fragment_club_setting_home_0", co.meldalix.android.R.layout.fragment_club_setting_home);
      sKeys.put("layout/fragment_club_setting_leave_0", co.meldalix.android.R.layout.fragment_club_setting_leave);
      sKeys.put("layout/fragment_default_profile_config_0", co.meldalix.android.R.layout.fragment_default_profile_config);
      sKeys.put("layout/fragment_delete_account_0", co.meldalix.android.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_editor_home_0", co.meldalix.android.R.layout.fragment_editor_home);
      sKeys.put("layout/fragment_email_login_0", co.meldalix.android.R.layout.fragment_email_login);
      sKeys.put("layout/fragment_email_sign_up_0", co.meldalix.android.R.layout.fragment_email_sign_up);
      sKeys.put("layout/fragment_explore_home_0", co.meldalix.android.R.layout.fragment_explore_home);
      sKeys.put("layout/fragment_model_group_0", co.meldalix.android.R.layout.fragment_model_group);
      sKeys.put("layout/fragment_search_home_0", co.meldalix.android.R.layout.fragment_search_home);
      sKeys.put("layout/fragment_setting_home_0", co.meldalix.android.R.layout.fragment_setting_home);
      sKeys.put("layout/fragment_sticker_group_0", co.meldalix.android.R.layout.fragment_sticker_group);
      sKeys.put("layout/fragment_verified_profile_config_0", co.meldalix.android.R.layout.fragment_verified_profile_config);
      // Item tags start here. With HashMap.put, a duplicated key would silently replace the
      // earlier value, so each tag string appears exactly once in this block.
      sKeys.put("layout/item_ar_model_list_0", co.meldalix.android.R.layout.item_ar_model_list);
      sKeys.put("layout/item_club_hidden_post_list_post_0", co.meldalix.android.R.layout.item_club_hidden_post_list_post);
      sKeys.put("layout/item_club_home_member_list_empty_0", co.meldalix.android.R.layout.item_club_home_member_list_empty);
      sKeys.put("layout/item_club_home_member_list_member_0", co.meldalix.android.R.layout.item_club_home_member_list_member);
      sKeys.put("layout/item_club_home_post_list_post_0", co.meldalix.android.R.layout.item_club_home_post_list_post);
      sKeys.put("layout/item_club_notice_post_list_0", co.meldalix.android.R.layout.item_club_notice_post_list);
      sKeys.put("layout/item_editor_add_paragraph_0", co.meldalix.android.R.layout.item_editor_add_paragraph);
      sKeys.put("layout/item_editor_general_link_0", co.meldalix.android.R.layout.item_editor_general_link);
      sKeys.put("layout/item_editor_media_file_0", co.meldalix.android.R.layout.item_editor_media_file);
      sKeys.put("layout/item_editor_oembed_rich_0", co.meldalix.android.R.layout.item_editor_oembed_rich);
      sKeys.put("layout/item_editor_oembed_video_0", co.meldalix.android.R.layout.item_editor_oembed_video);
      sKeys.put("layout/item_editor_paragraph_0", co.meldalix.android.R.layout.item_editor_paragraph);
      sKeys.put("layout/item_editor_title_0", co.meldalix.android.R.layout.item_editor_title);
      sKeys.put("layout/item_editor_unknown_0", co.meldalix.android.R.layout.item_editor_unknown);
      sKeys.put("layout/item_editor_uploaded_image_0", co.meldalix.android.R.layout.item_editor_uploaded_image);
      sKeys.put("layout/item_explore_joined_0", co.meldalix.android.R.layout.item_explore_joined);
      sKeys.put("layout/item_explore_joined_wrapper_0", co.meldalix.android.R.layout.item_explore_joined_wrapper);
      sKeys.put("layout/item_post_detail_article_block_general_link_0", co.meldalix.android.R.layout.item_post_detail_article_block_general_link);
      sKeys.put("layout/item_post_detail_article_block_media_file_0", co.meldalix.android.R.layout.item_post_detail_article_block_media_file);
      sKeys.put("layout/item_post_detail_article_block_oembed_rich_0", co.meldalix.android.R.layout.item_post_detail_article_block_oembed_rich);
      sKeys.put("layout/item_post_detail_article_block_oembed_video_0", co.meldalix.android.R.layout.item_post_detail_article_block_oembed_video);
      sKeys.put("layout/item_post_detail_article_block_paragraph_0", co.meldalix.android.R.layout.item_post_detail_article_block_paragraph);
      sKeys.put("layout/item_post_detail_article_block_unknown_0", co.meldalix.android.R.layout.item_post_detail_article_block_unknown);
      sKeys.put("layout/item_post_detail_article_block_uploaded_image_0", co.meldalix.android.R.layout.item_post_detail_article_block_uploaded_image);
      sKeys.put("layout/item_post_detail_comment_list_0", co.meldalix.android.R.layout.item_post_detail_comment_list);
      sKeys.put("layout/item_post_detail_comment_list_empty_0", co.meldalix.android.R.layout.item_post_detail_comment_list_empty);
      sKeys.put("layout/item_post_detail_comment_list_load_next_0", co.meldalix.android.R.layout.item_post_detail_comment_list_load_next);
      sKeys.put("layout/item_post_detail_comment_list_load_prev_0", co.meldalix.android.R.layout.item_post_detail_comment_list_load_prev);
      sKeys.put("layout/item_post_detail_comment_list_reply_0", co.meldalix.android.R.layout.item_post_detail_comment_list_reply);
      sKeys.put("layout/item_post_detail_post_action_0", co.meldalix.android.R.layout.item_post_detail_post_action);
      sKeys.put("layout/item_post_detail_post_attachment_list_0", co.meldalix.android.R.layout.item_post_detail_post_attachment_list);
      sKeys.put("layout/item_post_detail_post_header_0", co.meldalix.android.R.layout.item_post_detail_post_header);
      sKeys.put("layout/item_post_detail_post_masked_0", co.meldalix.android.R.layout.item_post_detail_post_masked);
      sKeys.put("layout/item_search_home_result_list_club_0", co.meldalix.android.R.layout.item_search_home_result_list_club);
      sKeys.put("layout/item_search_home_result_list_empty_0", co.meldalix.android.R.layout.item_search_home_result_list_empty);
      sKeys.put("layout/item_search_home_result_list_info_0", co.meldalix.android.R.layout.item_search_home_result_list_info);
      sKeys.put("layout/item_sticker_pack_list_header_0", co.meldalix.android.R.layout.item_sticker_pack_list_header);
      sKeys.put("layout/item_sticker_pack_list_load_failed_0", co.meldalix.android.R.layout.item_sticker_pack_list_load_failed);
      sKeys.put("layout/item_sticker_pack_list_loading_0", co.meldalix.android.R.layout.item_sticker_pack_list_loading);
      // This is the 82nd entry. It closes the table with item_sticker_pack_list_sticker, matching
      // the last put into INTERNAL_LAYOUT_ID_LOOKUP and the last case in getDataBinder.
      sKeys.put("layout/item_sticker_pack_list_sticker_0", co.meldalix.android.R.layout.item_sticker_pack_list_sticker);
    }
  }
}

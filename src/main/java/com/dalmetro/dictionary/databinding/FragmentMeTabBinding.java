/*
 * Holds direct references to the views of the fragment_me_tab layout. Both inflate overloads build
 * the view tree from R.layout.fragment_me_tab and pass its root to bind. bind looks up twenty-five
 * child views by id, stops at the first one missing and throws, and otherwise hands them all to
 * the private constructor. The resulting object never changes: every field is final and set once,
 * and getRoot returns the ScrollView that bind received.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;
import com.dalmetro.dictionary.widget.MonthView;
import com.dalmetro.dictionary.widget.WordBarView;

public final class FragmentMeTabBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view given to bind, cast to ScrollView,
   * so the layout's top-level element must be a ScrollView or bind throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * MonthView here and WordBarView at wordBar are app widget classes. bind assigns the found views
   * to these types, so the layout must declare those classes or subclasses at these ids, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final MonthView checkInCalendar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dayCount;

  /**
   * getEnergy, graphDivider, shareApp, staticsGraphBg and statisticsContentBg are typed as plain
   * View. The layout may use any view class for them, and callers get only the base View API
   * without a cast.
   */
  @NonNull
  public final View getEnergy;

  @NonNull
  public final View graphDivider;

  @NonNull
  public final ImageView itemEnergyArrow;

  @NonNull
  public final ImageView itemEnergyIcon;

  @NonNull
  public final TextView itemEnergyTitle;

  @NonNull
  public final ImageView itemShareArrow;

  @NonNull
  public final ImageView itemShareIcon;

  @NonNull
  public final TextView itemShareTitle;

  @NonNull
  public final TextView meHeaderInfo;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final View shareApp;

  @NonNull
  public final View staticsGraphBg;

  @NonNull
  public final View statisticsContentBg;

  @NonNull
  public final TextView statisticsTitle;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final TextView totalStudy;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalWords;

  @NonNull
  public final TextView userName;

  @NonNull
  public final WordBarView wordBar;

  @NonNull
  public final TextView wordsCount;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given and
   * checks nothing, relying on bind to have rejected nulls.
   */
  private FragmentMeTabBinding(@NonNull ScrollView rootView, @NonNull ImageView avatar,
      @NonNull MonthView checkInCalendar, @NonNull ConstraintLayout content,
      @NonNull TextView dayCount, @NonNull View getEnergy, @NonNull View graphDivider,
      @NonNull ImageView itemEnergyArrow, @NonNull ImageView itemEnergyIcon,
      @NonNull TextView itemEnergyTitle, @NonNull ImageView itemShareArrow,
      @NonNull ImageView itemShareIcon, @NonNull TextView itemShareTitle,
      @NonNull TextView meHeaderInfo, @NonNull ImageView setting, @NonNull View shareApp,
      @NonNull View staticsGraphBg, @NonNull View statisticsContentBg,
      @NonNull TextView statisticsTitle, @NonNull TextView timeCount, @NonNull TextView totalStudy,
      @NonNull TextView totalTime, @NonNull TextView totalWords, @NonNull TextView userName,
      @NonNull WordBarView wordBar, @NonNull TextView wordsCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkInCalendar = checkInCalendar;
    this.content = content;
    this.dayCount = dayCount;
    this.getEnergy = getEnergy;
    this.graphDivider = graphDivider;
    this.itemEnergyArrow = itemEnergyArrow;
    this.itemEnergyIcon = itemEnergyIcon;
    this.itemEnergyTitle = itemEnergyTitle;
    this.itemShareArrow = itemShareArrow;
    this.itemShareIcon = itemShareIcon;
    this.itemShareTitle = itemShareTitle;
    this.meHeaderInfo = meHeaderInfo;
    this.setting = setting;
    this.shareApp = shareApp;
    this.staticsGraphBg = staticsGraphBg;
    this.statisticsContentBg = statisticsContentBg;
    this.statisticsTitle = statisticsTitle;
    this.timeCount = timeCount;
    this.totalStudy = totalStudy;
    this.totalTime = totalTime;
    this.totalWords = totalWords;
    this.userName = userName;
    this.wordBar = wordBar;
    this.wordsCount = wordsCount;
  }

  /**
   * Returns the view that bind was given, not a child of it. For instances made through inflate
   * this is the inflated layout root, which is in parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * parameters, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With a parent, the
    // inflater still builds the root's layout parameters from it. It then returns the new root
    // rather than parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_me_tab, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the
    // incomplete view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere. Lookups run in field order, each through
   * ViewBindings.findChildViewById, which searches rootView's descendants. A view of the wrong
   * class at an id fails with ClassCastException at its assignment, and a missing id leads to the
   * NullPointerException at the end.
   */
  @NonNull
  public static FragmentMeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set.
    // Its label lives in a separate namespace from the missingId string declared later. Example:
    // if the layout lacks dayCount, the avatar, checkInCalendar and content lookups succeed and
    // the dayCount lookup returns null. id stays R.id.dayCount, the later lookups never run, and
    // the message names dayCount.
    missingId: {
      // id is assigned before each lookup, not after, so at every break it holds the id that was
      // being searched.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkInCalendar;
      MonthView checkInCalendar = ViewBindings.findChildViewById(rootView, id);
      if (checkInCalendar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dayCount;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.get_energy;
      View getEnergy = ViewBindings.findChildViewById(rootView, id);
      if (getEnergy == null) {
        break missingId;
      }

      id = R.id.graph_divider;
      View graphDivider = ViewBindings.findChildViewById(rootView, id);
      if (graphDivider == null) {
        break missingId;
      }

      id = R.id.item_energy_arrow;
      ImageView itemEnergyArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemEnergyArrow == null) {
        break missingId;
      }

      id = R.id.item_energy_icon;
      ImageView itemEnergyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEnergyIcon == null) {
        break missingId;
      }

      id = R.id.item_energy_title;
      TextView itemEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEnergyTitle == null) {
        break missingId;
      }

      id = R.id.item_share_arrow;
      ImageView itemShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemShareArrow == null) {
        break missingId;
      }

      id = R.id.item_share_icon;
      ImageView itemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShareIcon == null) {
        break missingId;
      }

      id = R.id.item_share_title;
      TextView itemShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTitle == null) {
        break missingId;
      }

      id = R.id.me_header_info;
      TextView meHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (meHeaderInfo == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share_app;
      View shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.statics_graph_bg;
      View staticsGraphBg = ViewBindings.findChildViewById(rootView, id);
      if (staticsGraphBg == null) {
        break missingId;
      }

      id = R.id.statistics_content_bg;
      View statisticsContentBg = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContentBg == null) {
        break missingId;
      }

      id = R.id.statistics_title;
      TextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }

      id = R.id.timeCount;
      TextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.total_study;
      TextView totalStudy = ViewBindings.findChildViewById(rootView, id);
      if (totalStudy == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_words;
      TextView totalWords = ViewBindings.findChildViewById(rootView, id);
      if (totalWords == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.word_bar;
      WordBarView wordBar = ViewBindings.findChildViewById(rootView, id);
      if (wordBar == null) {
        break missingId;
      }

      id = R.id.wordsCount;
      TextView wordsCount = ViewBindings.findChildViewById(rootView, id);
      if (wordsCount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root's class is not
      // checked until this cast, so a non-ScrollView root passes every lookup and then fails here
      // with ClassCastException.
      return new FragmentMeTabBinding((ScrollView) rootView, avatar, checkInCalendar, content,
          dayCount, getEnergy, graphDivider, itemEnergyArrow, itemEnergyIcon, itemEnergyTitle,
          itemShareArrow, itemShareIcon, itemShareTitle, meHeaderInfo, setting, shareApp,
          staticsGraphBg, statisticsContentBg, statisticsTitle, timeCount, totalStudy, totalTime,
          totalWords, userName, wordBar, wordsCount);
    }
    // Reached only through break. getResourceName turns the numeric id into "package:type/name",
    // e.g. "com.dalmetro.dictionary:id/avatar", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Static helpers for a meal-planning Android app. They map recipe IDs and plain indexes onto fixed
 * color palettes, and build version, user-agent and device strings from PackageManager and Build.
 * They format and parse dates, convert between lists and pipe-delimited strings, and turn a meal
 * plan's cooking state and timing into a status message. They also prefetch dish images through
 * Picasso, decode bitmaps that are downsampled or cropped to a region, and provide small view
 * helpers for keyboards, fades and password fields. The only mutable shared state is two lazily
 * filled static strings, and getUserAgent fills the version string as a side effect.
 */
package com.dorvovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvovan.AppData;
import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.gcm.LaunchTarget;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBMealSuggestedDish;
import com.dorvovan.orm.CBPerson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AppUtil {

	/**
	 * Holds color resource IDs, not ARGB values, so each entry must be resolved through Resources
	 * before it can be drawn.
	 */
	public static final int[] colorPalette = { R.color.dorvovan_green,
			R.color.pistachio, R.color.spinach, R.color.aubergine,
			R.color.grape, R.color.strawberry, R.color.stove, R.color.tomato, R.color.raspberry, R.color.cinnamon, R.color.tumeric,
			R.color.yolk};

	/**
	 * Read through accentColorAt and getColorPaletteValues. Its five entries line up by position
	 * with accentPressedColors, so both arrays must keep the same length and order.
	 */
	private final static int[] accentColors = { R.color.yolk,
			R.color.spinach, R.color.aubergine,
			 R.color.raspberry, R.color.cinnamon};
	
	/**
	 * Entry i is the pressed variant of accentColors entry i. For example, index 3 gives raspberry
	 * here and raspberry_pressed there.
	 */
	private final static int[] accentPressedColors = { R.color.yolk_pressed,
			R.color.spinach_pressed, R.color.aubergine_pressed,  R.color.raspberry_pressed, R.color.cinnamon_pressed };
	
	/**
	 * Wraps at five entries, while tertiaryColors wraps at six, so the same index cycles through
	 * the two arrays at different periods.
	 */
	private final static int[] secondaryColors = { R.color.spinach, R.color.yolk,
		R.color.tomato, R.color.aubergine, R.color.dorvovan_green };
	
	/**
	 * Six resource IDs, indexed modulo 6 by tertiaryColorAt.
	 */
	private final static int[] tertiaryColors = { R.color.yolk, R.color.grape, R.color.raspberry, R.color.cinnamon, R.color.tumeric, 
		R.color.tomato };
	
	/** Palette tones: 500, 300, 200 and 50 shades */
	private final static int red500 = Color.rgb(228, 28, 35);
	private final static int red300 = Color.rgb(239, 119, 123);
	private final static int red200 = Color.rgb(242, 142, 146);
	private final static int red50 = Color.rgb(254, 244, 244);

	private final static int pink500 = Color.rgb(234, 30, 98);
	private final static int pink300 = Color.rgb(242, 120, 161);
	private final static int pink200 = Color.rgb(244, 143, 177);
	private final static int pink50 = Color.rgb(254, 244, 247);

	private final static int purple500 = Color.rgb(156, 40, 176);
	private final static int purple300 = Color.rgb(196, 126, 208);
	private final static int purple200 = Color.rgb(206, 147, 216);
	private final static int purple50 = Color.rgb(250, 244, 251);

	private final static int deepPurple500 = Color.rgb(103, 58, 183);
	private final static int deepPurple300 = Color.rgb(164, 137, 212);
	private final static int deepPurple200 = Color.rgb(179, 157, 219);
	private final static int deepPurple50 = Color.rgb(247, 245, 251);

	private final static int indigo500 = Color.rgb(62, 81, 181);
	private final static int indigo300 = Color.rgb(139, 151, 211);
	private final static int indigo200 = Color.rgb(159, 168, 218);
	private final static int indigo50 = Color.rgb(245, 246, 251);

	private final static int blue500 = Color.rgb(85, 119, 251);
	private final static int blue300 = Color.rgb(153, 173, 253);
	private final static int blue200 = Color.rgb(171, 187, 254);
	private final static int blue50 = Color.rgb(247, 248, 255);

	private final static int lightBlue500 = Color.rgb(3, 169, 245);
	private final static int lightBlue300 = Color.rgb(104, 203, 249);
	private final static int lightBlue200 = Color.rgb(129, 212, 250);
	private final static int lightBlue50 = Color.rgb(242, 251, 255);

	private final static int cyan500 = Color.rgb(0, 187, 212);
	private final static int cyan300 = Color.rgb(102, 215, 230);
	private final static int cyan200 = Color.rgb(128, 222, 234);
	private final static int cyan50 = Color.rgb(242, 252, 253);

	private final static int teal500 = Color.rgb(0,  150, 135);
	private final static int teal300 = Color.rgb(102, 193, 184);
	private final static int teal200 = Color.rgb(128, 203, 195);
	private final static int teal50 = Color.rgb(242, 250, 249);

	private final static int green500 = Color.rgb(36, 155, 34);
	private final static int green300 = Color.rgb(124, 195, 123);
	private final static int green200 = Color.rgb(146, 205, 145);
	private final static int green50 = Color.rgb(244, 250, 244);

	private final static int lightGreen500 = Color.rgb(138, 194, 73);
	private final static int lightGreen300 = Color.rgb(185, 218, 146);
	private final static int lightGreen200 = Color.rgb(197, 225, 165);
	private final static int lightGreen50 = Color.rgb(249, 252, 246);

	private final static int lime500 = Color.rgb(205, 220, 57);
	private final static int lime300 = Color.rgb(225, 234, 136);
	private final static int lime200 = Color.rgb(230, 238, 156);
	private final static int lime50 = Color.rgb(252, 253, 245);

	private final static int yellow500 = Color.rgb(255, 235, 59);
	private final static int yellow300 = Color.rgb(255, 243, 138);
	private final static int yellow200 = Color.rgb(255, 245, 158);
	private final static int yellow50 = Color.rgb(255, 254, 245);

	private final static int amber500 = Color.rgb(253, 193, 6);
	private final static int amber300 = Color.rgb(254, 218, 106);
	private final static int amber200 = Color.rgb(255, 224, 131);
	private final static int amber50 = Color.rgb(255, 252, 243);

	private final static int orange500 = Color.rgb(255, 150, 0);
	private final static int orange300 = Color.rgb(255, 193, 102);
	private final static int orange200 = Color.rgb(255, 203, 128);
	private final static int orange50 = Color.rgb(255, 250, 242);

	private final static int deepOrange500 = Color.rgb(253, 86, 33);
	private final static int deepOrange300 = Color.rgb(254, 154, 122);
	private final static int deepOrange200 = Color.rgb(255, 171, 145);
	private final static int deepOrange50 = Color.rgb(255, 247, 244);

	private final static int brown500 = Color.rgb(121, 84, 70);
	private final static int brown300 = Color.rgb(175, 153, 145);
	private final static int brown200 = Color.rgb(188, 170, 163);
	private final static int brown50 = Color.rgb(248, 247, 246);

	private final static int blueGrey500 = Color.rgb(95, 124, 138);
	private final static int blueGrey300 = Color.rgb(160, 177, 185);
	private final static int blueGrey200 = Color.rgb(176, 190, 197);
	private final static int blueGrey50 = Color.rgb(247, 249, 249);



	/**
	 * The four shade arrays list the same 18 hues in the same order, so one index picks one hue at
	 * four lightness levels. The recipe color methods depend on this to give a recipe a consistent
	 * hue; for example, recipe ID 20 gives 20 % 18 = 2, which is purple in every shade.
	 */
	private final static int[] shades500 = { red500, pink500, purple500,
			deepPurple500, indigo500, blue500, lightBlue500, cyan500,
			teal500, green500, lightGreen500, lime500, yellow500, amber500,
			orange500, deepOrange500, brown500, blueGrey500 };

	private final static int[] shades300 = { red300, pink300, purple300,
			deepPurple300, indigo300, blue300, lightBlue300, cyan300,
			teal300, green300, lightGreen300, lime300, yellow300, amber300,
			orange300, deepOrange300, brown300, blueGrey300 };
	
	private final static int[] shades200 = { red200, pink200, purple200,
			deepPurple200, indigo200, blue200, lightBlue200, cyan200,
			teal200, green200, lightGreen200, lime200, yellow200, amber200,
			orange200, deepOrange200, brown200, blueGrey200 };
	
	private final static int[] shades50 = { red50, pink50, purple50,
			deepPurple50, indigo50, blue50, lightBlue50, cyan50,
			teal50, green50, lightGreen50, lime50, yellow50, amber50,
			orange50, deepOrange50, brown50, blueGrey50 };


	/**
	 * Filled on the first getVersionString call and kept for the life of the process. When package
	 * info is unavailable it becomes "" rather than staying null, so the lookup is not retried.
	 */
	private static String versionString = null;
	/**
	 * Built once, so the screen dimensions and density read on the first call stay in the string
	 * for the whole process. Access is not synchronized.
	 */
	private static String userAgent = null;

	/**
	 * Returns a color from the 500 <br/>
	 * shades for a recipe's image <br/>
	 * <br/>
	 * Note that the colors are interpreted as ARGB, so last 6 hex digits are
	 * the RGB values.
	 * 
	 * @param recipe
	 *            to base the color on
	 * @return ARGB color value
	 */

	public static int primaryColorForRecipe(CBMealRecipe recipe) {
		// The modulo is taken on the ID before the cast, which keeps the index in 0..17 for
		// non-negative IDs. For example, ID 37 gives 37 % 18 = 1, which is pink500.
		return shades500[(int) (recipe.getRecipeId() % shades500.length)];
	}

	/**
	 * Returns a color from the 300 <br/>
	 * shades for a recipe's image <br/>
	 * <br/>
	 * Note that the colors are interpreted as ARGB, so last 6 hex digits are
	 * the RGB values.
	 * 
	 * @param recipe
	 *            to base the color on
	 * @return ARGB color value
	 */
	public static int mediumColorForRecipe(CBMealRecipe recipe) {
		return shades300[(int) (recipe.getRecipeId() % shades300.length)];
	}
	
	/**
	 * Returns a color from the 50 <br/>
	 * shades for a recipe's image <br/>
	 * <br/>
	 * Note that the colors are interpreted as ARGB, so last 6 hex digits are
	 * the RGB values.
	 * 
	 * @param recipe
	 *            to base the color on
	 * @return ARGB color value
	 */
	public static int paleColorForRecipe(CBMealRecipe recipe) {
		return shades50[(int) (recipe.getRecipeId() % shades50.length)];
	}
	
	/**
	 * Uses the same index rule as the other recipe color methods, so the 200 shade matches their
	 * hue for the same recipe.
	 */
	public static int lightColorForRecipe(CBMealRecipe recipe) {
		return shades200 [(int) (recipe.getRecipeId() % shades200.length)];
	}
	
	public static String getUserAgent(Context context) {
		// Checks the cache first so the device details are gathered only once per process.
		if (userAgent == null) {
			ScreenDimensions dimensions = DeviceUtils
					.getScreenDimensions(context);
			// Produces the app prefix, then "/v<name> (<code>) (<manufacturer>-<product>; Android
			// <release>; Scale/<height>x<width>-<dpi>dpi)". Height comes before width here, the
			// opposite order to getDeviceInfo.
			userAgent = "Dorvovan/" + getVersionString(context) + " ("
					+ Build.MANUFACTURER + "-" + Build.PRODUCT + "; Android "
					+ Build.VERSION.RELEASE + "; Scale/" + dimensions.height
					+ "x" + dimensions.width + "-"
					+ DeviceUtils.getDensityDpi(context) + "dpi)";
			Logger.debug(AppUtil.class, "Created User-Agent string", userAgent);
		}
		return userAgent;
	}

	/**
	 * Returns false when package info cannot be read, so a failed lookup never forces an upgrade.
	 * The comparison is strict: an installed versionCode equal to mandatoryUpgradeVersion passes.
	 */
	public static boolean isUpdateRequired(Context context, AppData appData) {
		PackageInfo packageInfo = getPackageInfo2(context);
		return packageInfo != null
				&& packageInfo.versionCode < appData.mandatoryUpgradeVersion;
	}

	public static String getVersionString(Context context) {
		if (versionString == null) {
			PackageInfo packageInfo = getPackageInfo2(context);
			if (packageInfo != null) {
				// For example, versionName "2.3" with versionCode 41 gives "v2.3 (41)".
				versionString = "v" + packageInfo.versionName + " ("
						+ packageInfo.versionCode + ")";
			} else {
				versionString = "";
			}
		}
		return versionString;
	}

	/**
	 * Returns -1 when package info cannot be read. Unlike getVersionString, nothing is cached
	 * here.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo packageInfo = getPackageInfo2(context);
		return packageInfo != null ? packageInfo.versionCode : -1;
	}

	/**
	 * The app version and the device details that a feedback mail carries.
	 */
	public static String getDeviceInfo(Context context) {
		// Lists width before height, in the opposite order to the user-agent string. Locale comes
		// from the process default, not from the resources configuration.
		ScreenDimensions dimensions = DeviceUtils.getScreenDimensions(context);
		return "App: " + getVersionString(context)
				+ "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.PRODUCT + ")"
				+ "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
				+ "\nScreen: " + dimensions.width + "x" + dimensions.height + " "
				+ DeviceUtils.getDensityDpi(context) + "dpi"
				+ "\nLocale: " + Locale.getDefault();
	}

	/**
	 * Shared by all version lookups. It reads this app's own package with flags 0, logs a
	 * NameNotFoundException and returns null, and callers check for that null.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			ErrorReporter.logException(e);
		}
		return packageInfo;
	}

	public static String formatUtcDateTime(Calendar calendar) {
		// Creates a new formatter on every call because SimpleDateFormat instances are not
		// thread-safe. The quoted lowercase 't' is a literal separator, and the output stops at
		// minutes, so seconds are dropped.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd't'HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(calendar.getTime());
	}

	public static String formatTimeAmPm(Calendar calendar) {
		// The formatter uses the default locale and default time zone, so the calendar's own zone
		// is ignored and only its instant is used. The same holds for formatDayMonth.
		return new SimpleDateFormat("h:mm a").format(calendar.getTime());
	}

	public static String formatDayMonth(Calendar calendar) {
		return new SimpleDateFormat("d MMMM").format(calendar.getTime());
	}

	public static String formatTimeLocalized(Calendar calendar, Locale locale) {
		// Places the AM/PM marker on a second line. The length check below catches markers that
		// make this text too long.
		String timePattern = "h:mm\na";
		String timeString = new SimpleDateFormat(timePattern, locale)
				.format(calendar.getTime());

		// Any result longer than 9 characters switches to 24-hour time. For example, "12:45\nPM"
		// has 8 characters and is kept, while a locale with a longer day-period marker gets a
		// result such as "14:05".
		if (timeString.length() > 9) {
			timeString = new SimpleDateFormat("HH:mm").format(calendar
					.getTime());
		}

		return timeString;
	}
	
	public static String formatTimeDefaultLocale(Calendar calendar) {
		return formatTimeLocalized(calendar, Locale.getDefault());
	}

	public static Calendar parseUtcDateTime(String dateTime) {
		// Uses the same pattern as formatUtcDateTime, so strings from that method parse back, but
		// only to minute precision.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd't'HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		Calendar calendarUtc = null;
		try {
			// The instance is created before parsing, so a string that fails to parse is logged
			// and the method returns the current time rather than null.
			calendarUtc = Calendar.getInstance();
			calendarUtc.setTime(sdf.parse(dateTime));
		} catch (ParseException e) {
			ErrorReporter.logException(e);
		}
		return calendarUtc;
	}

	public static String getRelativeTime(long time) {
		// The span is measured from the current time, using the platform's default wording, for
		// example "5 minutes ago".
		return DateUtils.getRelativeTimeSpanString(time).toString();
	}

	public static String formatDuration(Resources resources, int minutes) {
		// For example, 135 minutes gives hours 2 and mins 15, which makes the hour label, then a
		// space, then the minute label. Under 60 minutes only the minute label is used, and
		// exactly 60 still appends a minute label with 0.
		int hours = minutes / 60;
		int mins = minutes % 60;
		StringBuilder sb = new StringBuilder();
		if (hours > 0) {
			sb.append(resources.getString(R.string.cooking_map_hour_label,
					hours));
			sb.append(" ");
		}
		sb.append(resources.getString(R.string.cooking_map_minutes_label, mins));
		return sb.toString();
	}

	public static List<Long> parseIdList(String pipeDelimitedIds) {
		List<Long> list = new LinkedList<Long>();
		// A null input gives an empty list. An empty string splits into one empty token, which
		// fails Long.valueOf, is logged and skipped, so it also gives an empty list.
		if (pipeDelimitedIds != null) {
			List<String> idsList = new LinkedList<String>(
					Arrays.asList(pipeDelimitedIds.split("\\|")));

			for (String idString : idsList) {
				// Each token is parsed on its own, so one bad entry does not discard the rest. For
				// example, "12|x|7" gives [12, 7].
				try {
					list.add(Long.valueOf(idString));
				} catch (NumberFormatException e) {
					ErrorReporter.logException(e);
				}
			}
		}

		return list;
	}

	public static List<String> parseStringList(String pipeDelimitedSublectIds) {
		// Returns a modifiable LinkedList. Unlike parseIdList, an empty string gives a list with
		// one empty string, and String.split drops trailing empty tokens such as the one in
		// "a|b|".
		return (pipeDelimitedSublectIds == null) ? (new LinkedList<String>())
				: (new LinkedList<String>(Arrays
						.asList(pipeDelimitedSublectIds.split("\\|"))));
	}

	/**
	 * Inverse of parseIdList: [3, 5] gives "3|5". A null or empty list gives null, not "".
	 */
	public static String joinIds(List<Long> ids) {
		String retVal = null;
		if (ids != null && ids.size() != 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for (Long id : ids) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append("|");
				}
				stringBuilder.append(String.valueOf(id));
			}

			retVal = stringBuilder.toString();
		}
		return retVal;
	}

	/**
	 * Joins in the same format as joinIds and follows the same null-for-empty rule. It decides
	 * whether a separator is needed from the builder's length.
	 */
	public static String joinStrings(List<String> strings) {
		String retVal = null;
		if (strings != null && strings.size() != 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String id : strings) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append("|");
				}
				stringBuilder.append(id);
			}

			retVal = stringBuilder.toString();
		}
		return retVal;
	}

	/**
	 * Joins the persons' IDs, for example persons with IDs 4 and 9 give "4|9". A null or empty
	 * list gives null.
	 */
	public static String joinPersonIds(List<CBPerson> ids) {
		String retVal = null;
		if (ids != null && ids.size() != 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for (CBPerson person : ids) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append("|");
				}
				stringBuilder.append(person.getId());
			}

			retVal = stringBuilder.toString();
		}
		return retVal;
	}

	public static Calendar getCookingStartCalendar(CBMealPlan mealPlan,
			TimeZone timeZone) {
		// Takes the meal time in the requested zone. The start is found by working backwards from
		// it.
		Calendar startTime = mealPlan.getMealTimeCalendar(timeZone);
		// The longest recipe duration is taken over the plan's chosen dishes and then subtracted
		// as a number of seconds. For example, a meal at 19:00 with a value of 2700 gives 18:15.
		final int timeShiftMs = TimelineUtils.maxRecipeDuration(mealPlan
				.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
		startTime.add(Calendar.SECOND, -timeShiftMs);
		return startTime;
	}

	public static Calendar getMealTime(CBMealPlan mealPlan) {
		// Uses the device's default zone, unlike getCookingStartCalendar, which takes the zone as
		// a parameter.
		return mealPlan.getMealTimeCalendar(TimeZone.getDefault());
	}

	public static String getCookingStatusMessage(Context context,
			CBMealPlan mealPlan, Calendar now) {
		String timeMessage;
		// A null start time means there is nothing to schedule, so an empty message is returned
		// whatever the cooking state is.
		final Calendar cookingStartTime = mealPlan
				.getCookingStartTime(now.getTimeZone());
		if (cookingStartTime == null) {
			Logger.debug("AppUtil", "No cooking start time");
			timeMessage = "";
		} else {
			// Each window edge comes from its own getCookingStartTime call because Calendar.add
			// changes the calendar it is called on. Shifting a shared instance would move
			// cookingStartTime as well.
			final Calendar activateStartButtonTime = mealPlan
					.getCookingStartTime(now.getTimeZone());
			// The countdown begins 60 minutes before the start time. Before that edge the message
			// shows the clock time of the start instead.
			activateStartButtonTime.add(Calendar.MINUTE, -60);
			final Calendar zeroTime = mealPlan
					.getCookingStartTime(now.getTimeZone());
			// The "starts now" message continues until 10 minutes after the start time. After that
			// the plan is reported as running late.
			zeroTime.add(Calendar.MINUTE, 10);
			switch (mealPlan.getCookingStateAsEnum()) {
			case NOT_STARTED:
				// The four windows, in order, are: earlier than 60 minutes before start, within
				// that hour, from start to start plus 10 minutes, and later.
				if (now.before(activateStartButtonTime)) {
					timeMessage = context
							.getString(R.string.cooking_starts_at,
									formatTimeAmPm(cookingStartTime));
				} else if (now.before(cookingStartTime)) {
					// Dividing by 1000 gives seconds, which matches the log text. The thresholds
					// below and the division by 60 work on that value.
					long diffMinutes = (cookingStartTime.getTimeInMillis() - now
							.getTimeInMillis()) / 1000;
					Logger.info("AppUtil",
							"Seconds until cooking starts: " + diffMinutes);
					// For example, 25 minutes before start the value is 1500 seconds, which fails
					// both checks and gives diffMinutes / 60 = 25 minutes. 90 seconds gives the
					// one-minute message, and 60 seconds or less gives "now".
					if (diffMinutes <= 60) {
						timeMessage = context
								.getString(R.string.cooking_starts_now);
					} else if (diffMinutes < 120) {
						timeMessage = context
								.getString(R.string.cooking_starts_in_1_min);
					} else {
						timeMessage = context.getString(
								R.string.cooking_starts_in_X_mins,
								diffMinutes / 60);
					}
				} else if (now.before(zeroTime)) {
					timeMessage = context
							.getString(R.string.cooking_starts_now);
				} else {
					// Reached once the current time is 10 minutes or more past the start and
					// cooking has still not begun.
					timeMessage = context
							.getString(R.string.cooking_running_late);
				}
				break;
			// The in-progress and paused states ignore timing entirely.
			case IN_PROGRESS:
				timeMessage = context.getString(R.string.cooking_in_progress);
				break;
			case PAUSED:
				timeMessage = context.getString(R.string.cooking_paused);
				break;
			// Any other state gets an empty message and an error log.
			default:
				timeMessage = "";
				Logger.error("AppUtil", "Unexpected cooking state",
						mealPlan.getCookingStateAsEnum());
				break;
			}
		}
		return timeMessage;
	}

	public static void preloadDishImages(CBMealPlan mealPlan, Context context) {
		List<CBMealSuggestedDish> dishSuggestions = mealPlan
				.getDishSuggestions();
		// Groups recipes by course string. The lists are local copies, so the removeFirst calls
		// below do not change the meal plan.
		Map<String, LinkedList<CBMealRecipe>> byCourse = new HashMap<String, LinkedList<CBMealRecipe>>();
		int totalSuggestions = 0;
		for (CBMealSuggestedDish dish : dishSuggestions) {
			LinkedList<CBMealRecipe> courseRecipes = byCourse.get(dish
					.getCourse());
			if (courseRecipes == null) {
				courseRecipes = new LinkedList<CBMealRecipe>();
				byCourse.put(dish.getCourse(), courseRecipes);
			}
			for (CBMealRecipe recipe : dish.getSuggestions()) {
				courseRecipes.add(recipe);
				totalSuggestions++;
			}
		}

		// Take the first recipe of each course in turn, going over the courses twice at most
		List<String> urls = new ArrayList<String>(dishSuggestions.size());
		// Stops once every suggestion has been taken or after two passes over Config.courseTypes,
		// so each course contributes at most two recipes. Courses missing from Config.courseTypes
		// are never prefetched. For example, with three course types, course A holding three
		// recipes and course B holding one, the order is A1, B1, A2.
		for (int i = 0; urls.size() < totalSuggestions
				&& i < Config.courseTypes.length * 2; i++) {
			LinkedList<CBMealRecipe> list = byCourse
					.get(Config.courseTypes[i % Config.courseTypes.length]);
			if (list != null && list.size() > 0) {
				urls.add(list.removeFirst().getRecipe().getCardImageUrl());
			}
		}

		prefetchImages(context, urls);
	}

	private static void prefetchImages(Context context, Collection<String> urls) {
		// Empty or null URLs are skipped rather than passed to Picasso.
		Picasso picasso = Picasso.with(context);

		for (String url : urls) {
			if (!TextUtils.isEmpty(url)) {
				RequestCreator builder = picasso.load(url);
				// Each image is resized to a square of the card width and center-cropped. fetch()
				// runs the request without a target, only to warm Picasso's cache.
				builder.resizeDimen(R.dimen.recipe_row_card_width,
						R.dimen.recipe_row_card_width).centerCrop();
				builder.fetch();
			}
		}
	}

	public static void loadResourceImage(Context context, int drawableResId,
			ImageView imageView) {
		RequestCreator requestCreator = Picasso.with(context)
				.load(drawableResId);
		// fit() makes Picasso wait until the ImageView has been measured and then size the image
		// to it. centerCrop fills the view and trims the overflow.
		requestCreator.fit();
		requestCreator.centerCrop().into(imageView);
	}

	/**
	 * @param fraction
	 *            of color2, from 0 to 1
	 */
	public static int interpolateColor(int color1, int color2, double fraction) {
		// Each channel moves linearly from color1 toward color2, and the delta is truncated toward
		// zero. For example, a red channel going from 200 to 100 with a fraction of 0.25 gives a
		// delta of -25, so the result is 175. Fraction 0 returns color1.
		int aDelta = (int) ((Color.alpha(color2) - Color.alpha(color1)) * fraction);
		int rDelta = (int) ((Color.red(color2) - Color.red(color1)) * fraction);
		int gDelta = (int) ((Color.green(color2) - Color.green(color1)) * fraction);
		int bDelta = (int) ((Color.blue(color2) - Color.blue(color1)) * fraction);

		int alpha = Color.alpha(color1) + aDelta;
		int red = Color.red(color1) + rDelta;
		int green = Color.green(color1) + gDelta;
		int blue = Color.blue(color1) + bDelta;

		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * 
	 * @param cameraVerticalViewAngle
	 *            vertical view angle of the camera, in degrees
	 * @param cameraVerticalResolution
	 *            vertical resolution of the camera. Height in pixels for a
	 *            landscape picture taken from this camera in camera's "natural"
	 *            orientation
	 * @return percentage of displayed image size to hide offscreen (hidden from
	 *         the top and bottom edges each)
	 */
	public static double computeMarginPercent(float cameraVerticalViewAngle,
			int cameraVerticalResolution) {
		// This value is fixed and not read from the device.
		int screenWidth = 900;

		// The value is computed from the resolution alone. For example, a resolution of 1800 gives
		// (1800 - 900) / 3600 = 0.25, which is 25 percent. Float division is used because of the
		// cast in the divisor.
		double marginPercent = 100.0f
				* ((cameraVerticalResolution - screenWidth) / (float) (cameraVerticalResolution * 2));
		// Calculate maximum margins for receipt to remain fully visible

		double halfImageVerticalSizeOnReceiptPlane = 10
				* Math.tan(Math.toRadians(cameraVerticalViewAngle / 2.0f));
		int maxMarginMm = 15;
		// With that 5.77, the cap is 100 * (5.77 - 1.5) / 5.77 / 2, which is about 37.0 percent.
		double maxMarginsPercent = 100.0
				* (halfImageVerticalSizeOnReceiptPlane - maxMarginMm / 10.0)
				/ halfImageVerticalSizeOnReceiptPlane / 2;

		Logger.info("AppUtil", "cameraVerticalViewAngleDegrees="
				+ cameraVerticalViewAngle
				+ " halfImageVerticalSizeOnReceiptPlane="
				+ halfImageVerticalSizeOnReceiptPlane
				+ " cameraVerticalResolution=" + cameraVerticalResolution
				+ " maxMarginsPercent=" + maxMarginsPercent
				+ " marginPercent=" + marginPercent);

		// The margin is capped by the value above and has a floor of 5. The 1800 and 60 degree
		// example gives min(25, 37.0) = 25. A resolution below 900 makes the margin negative, so
		// the floor of 5 is returned.
		return Math.max(Math.min(marginPercent, maxMarginsPercent), 5);
	}

	public static double computeOffscreenPercent(int pictureWidth,
			int pictureHeight, int screenWidth, int screenHeight) {
		// Scales the picture to fill the screen height, then splits the width that overflows the
		// screen evenly between the two sides. For example, a 1600x1200 picture on a 720x1280
		// screen scales to about 1706.7 wide, leaving about 986.7 pixels offscreen, which gives
		// about 28.9 percent per side. The result is negative when the scaled picture is narrower
		// than the screen.
		float scaledWidth = pictureWidth * ((float) screenHeight / pictureHeight);

		float totalOffscreenPixels = scaledWidth - screenWidth;
		double offscreenImageWidthPercent = 100.0f * totalOffscreenPixels
				/ (screenWidth + totalOffscreenPixels) / 2.0f;

		Logger.info(
				"AppUtil",
				" cameraPicture=" + pictureWidth + 'x' + pictureHeight
						+ " screenSize=" + screenWidth + 'x' + screenHeight
						+ " scaledCameraPictureWidthPixels=" + scaledWidth
						+ " totalOffscreenPixels=" + totalOffscreenPixels
						+ " offscreenImageWidthPercent="
						+ offscreenImageWidthPercent);
		return offscreenImageWidthPercent;
	}

	public static Rect getScreenBounds(View view) {
		int[] viewCoords = new int[2];
		// Gives absolute screen coordinates, so the bounds can be compared with raw touch
		// coordinates. A view that has not been laid out has zero width and height.
		view.getLocationOnScreen(viewCoords);
		Rect screenBounds = new Rect();
		screenBounds.set(viewCoords[0], viewCoords[1], viewCoords[0]
				+ view.getWidth(), viewCoords[1] + view.getHeight());
		return screenBounds;
	}

	/**
	 * Returns true only if the raw touch point lies inside the view with childId within the list
	 * row under the touch.
	 */
	public static boolean isTouchInsideChild(MotionEvent event,
			ListView listView, int childId) {
		int childCount = listView.getChildCount();
		int touchX = (int) event.getRawX();
		int touchY = (int) event.getRawY();
		// Only rows currently attached to the list are checked, because getChildCount covers the
		// visible children.
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);

			Rect childBounds = getScreenBounds(child);

			if (childBounds.contains(touchX, touchY)) {
				View childButton = child.findViewById(childId);
				if (childButton != null) {
					Rect buttonBounds = getScreenBounds(childButton);
					if (buttonBounds.contains(touchX, touchY)) {
						return true;
					}
				}
				// Stops at the first row that contains the touch, because rows do not overlap, so
				// no other row can match.
				break;
			}
		}

		return false;
	}

	/**
	 * Downsamples input JPEG image and saves it to the output file as a JPEG
	 * of quality 80.
	 * 
	 * @return downsized bitmap
	 */
	public static Bitmap saveDownsampledJpeg(File inFile, File outFile,
			ScreenDimensions screenDimensions) {
		// If decoding fails, no output file is written and null is returned.
		Bitmap bitmap = decodeSampledBitmap(inFile, screenDimensions);
		// When decoding fails, the method returns here, before outFile is opened.
		if (bitmap == null) {
			return null;
		}

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(outFile);
			// A failure while writing is only logged, and the decoded bitmap is still returned. A
			// non-null result therefore does not prove that outFile was written.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (Exception e) {
			Logger.exception("AppUtil", e);
		} finally {
			// The stream is closed in finally so the file handle is released whether or not
			// compress succeeds.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.exception("AppUtil", e);
				}
			}
		}
		return bitmap;
	}

	/**
	 * Decodes the image downsampled towards the given dimensions, by a factor
	 * of at least 2.
	 */
	public static Bitmap decodeSampledBitmap(File inFile, ScreenDimensions screenDimensions) {
        // First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = BitmapUtils.decodeBounds(inFile.getAbsolutePath());

        // Calculate inSampleSize
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		opts.inMutable = false;

		int reqWidth = screenDimensions.width;
		int reqHeight = screenDimensions.height;
		// The bound values are swapped into these variables, so width is compared with reqHeight
		// and height with reqWidth below. In effect the image's height is checked against the
		// screen height and its width against the screen width.
		int width = options.outHeight;
		int height = options.outWidth;
		int inSampleSize = 1;

		// For example, a 4000x3000 image on a 1080x1920 screen gives a heightRatio of round(3000 /
		// 1920) = 2 and a widthRatio of round(4000 / 1080) = 4. The smaller ratio, 2, is used, so
		// one dimension stays near the requested size.
		if (width > reqHeight || height > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) width / (float) reqHeight);
			final int widthRatio = Math.round((float) height / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		Logger.info("ImageUtils",
				"calculateInSampleSize original=" + options.outWidth + 'x'
						+ options.outHeight + " desired=" + reqWidth + 'x'
						+ reqHeight + " resulting sample size=" + inSampleSize);
		opts.inSampleSize = inSampleSize;

		// Small images are halved as well. For example, an 800x600 input decodes to 400x300.
		// BitmapFactory rounds other sample sizes down to a power of two, so 3 behaves like 2.
		if (opts.inSampleSize < 2) {
			Logger.info("AppUtil", "Force downsampling to a factor of 2");
			opts.inSampleSize = 2;
		}
		// Returns null when the file cannot be decoded, which saveDownsampledJpeg checks. After
		// this call opts.outWidth and opts.outHeight hold the decoded size, not the original size.
		Bitmap bitmap = BitmapFactory.decodeFile(inFile.getAbsolutePath(), opts);
		Logger.info("AppUtil", "Downsized image from " + options.outWidth + 'x'
				+ options.outHeight + " to "
				+ opts.outWidth + 'x' + opts.outHeight);
		return bitmap;
	}

	/**
	 * Returns input file bottom fragment as a bitmap
	 * 
	 * @param heightFactor
	 *            fraction of original height to be shown
	 */
	public static Bitmap decodeBottomRegion(File previousImageFile,
			float heightFactor) {
		Bitmap bitmap = null;
		BitmapRegionDecoder decoder = null;
		try {
			decoder = BitmapRegionDecoder.newInstance(
					previousImageFile.getAbsolutePath(), false);
			BitmapFactory.Options options = BitmapUtils.decodeBounds(previousImageFile
					.getAbsolutePath());
			// For example, a height of 2000 with a heightFactor of 0.25 gives a 500 pixel region,
			// covering rows 1500 to 2000 across the full width.
			int regionHeight = (int) (options.outHeight * heightFactor);
			Rect bounds = new Rect(0, options.outHeight - regionHeight,
					options.outWidth, options.outHeight);
			bitmap = decoder.decodeRegion(bounds, null);
			if (bitmap == null) {
				Logger.error("AppUtil", "Error decoding bitmap region", bounds);
				ErrorReporter
						.logWarning("Error decoding bitmap region");
			} else {
				Logger.info("AppUtil",
						"Loaded bottom part of previous receipt: "
								+ bitmap.getWidth() + 'x' + bitmap.getHeight());
			}
		} catch (Exception e) {
			ErrorReporter.logException(e);
		} catch (OutOfMemoryError e) {
			ErrorReporter.logException(e);
		} finally {
			if (decoder != null) {
				// Recycling frees the decoder's native memory. The decoded region bitmap is
				// separate and stays usable.
				decoder.recycle();
			}
		}
		return bitmap;
	}

	public static String getCurrentTimestamp() {
		// Uses the same UTC, minute-precision format as formatUtcDateTime.
		return formatUtcDateTime(Calendar.getInstance());
	}

	public static String getCurrentHour() {
		// Gives the hour as 0 to 23 in the default zone, with no leading zero, for example "7".
		return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	}

	public static void hideKeyboard(Activity activity) {
		// A null activity is passed on as is, and the overload below then does nothing.
		hideKeyboard(activity,
				activity != null ? activity.getCurrentFocus() : null);
	}

	/**
	 * 
	 * @param activity
	 *            may be given null
	 * @param parentView
	 *            container of an edit text requiring keyboard hide. May be
	 *            given null to use focused control in the activity
	 */
	public static void hideKeyboard(Activity activity, View parentView) {
		// Skips activities that are finishing and does nothing when no view is focused.
		if (activity != null && !activity.isFinishing()) {
			View view = parentView;
			if (view == null) {
				view = activity.getCurrentFocus();
			}
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Any view attached to the activity's window gives the token that identifies the
				// window whose keyboard should close.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Resolves the accent resource IDs to ARGB values in the same order that accentColorAt uses.
	 */
	public static int[] getColorPaletteValues(Resources resources) {
		int[] array = new int[accentColors.length];
		for (int i = 0; i < accentColors.length; i++) {
			int colorValue = accentColors[i];
			array[i] = resources.getColor(colorValue);
		}
		return array;
	}

	/**
	 * 
	 * @param index
	 *            if greater than count of colors available, the index wraps
	 *            around
	 * @return resource color ID
	 */
	public static int accentColorAt(int index) {
		// The index must be non-negative. For example, 7 gives 7 % 5 = 2, which is aubergine.
		return accentColors[index % accentColors.length];
	}
	
	/**
	 * The same index gives the pressed variant of accentColorAt for that index.
	 */
	public static int accentPressedColorAt(int index) {
		return accentPressedColors[index % accentPressedColors.length];
	}
	public static int secondaryColorAt(int index) {
		return secondaryColors[index % secondaryColors.length];
	}
	
	public static int tertiaryColorAt(int index) {
		return tertiaryColors[index % tertiaryColors.length];
	}

	public static void fadeIn(final View view) {
		// Alpha is set to 0 before the view becomes visible so it does not flash at full opacity.
		// The animation starts by itself on the next frame.
		view.setAlpha(0);
		view.setVisibility(View.VISIBLE);
		ViewCompat.animate(view).alpha(1f);
	}

	public static ViewPropertyAnimatorCompat fadeOut(
			final View view, final Runnable endAction) {
		// Visibility is left unchanged. The end action runs when the fade finishes, and the
		// returned animator lets the caller chain or cancel it.
		return ViewCompat.animate(view).alpha(0f).withEndAction(endAction);
	}

	public static Html.ImageGetter createImageGetter(Resources resources) {
		// Returns a new getter on each call, for use with Html.fromHtml to resolve the src values
		// that buildImageHtml writes.
		return new PlusIconImageGetter(resources);
	}

	public static String buildImageHtml(String resourcePath) {
		// The path is inserted as is, so it must not contain a double quote.
		return "<img src=\"" + resourcePath + "\"/>";
	}
	
	public static boolean isMealTimePassed(CBMealPlan plan){
		boolean mealTimePassed = plan.getMealTimeCalendar(TimeZone.getDefault()).
				before(Calendar.getInstance());
		if(mealTimePassed){
		}
		return false;
	}

	/**
	 * Returns the new visibility state, which the caller keeps and passes back on the next toggle.
	 * Passing true masks the text and shows the "show" eye icon, then returns false.
	 */
	public static boolean togglePasswordVisibility(boolean visible,
			EditText passwordEditText, ImageView imageView) {
		if (visible) {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
			                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			imageView.setImageResource(R.drawable.ic_form_eye_show);
			return false;
		} else {
			passwordEditText
			        .setInputType(InputType.TYPE_CLASS_TEXT
			                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			imageView.setImageResource(R.drawable.ic_form_eye_hide);
			return true;
		}
	}

	public static LaunchTarget parseLaunchTarget(String target) {
		// Strip one trailing "/" before taking the last path segment
		if (!org.apache.commons.lang3.StringUtils.isEmpty(target) && !org.apache.commons.lang3.StringUtils.isEmpty("/") && target.endsWith("/")) {
			// Strips only one trailing slash, so "a/b/plans/" becomes "a/b/plans", while "a/b//"
			// becomes "a/b/" and ends up as an empty key.
			target = target.substring(0, target.length() - "/".length());
		}
		// Keeps the text after the last slash, or the whole string when there is no slash. For
		// example, "a/b/plans" gives the key "plans".
		target = target.substring(target.lastIndexOf('/') + 1);
		return LaunchTarget.fromKey(target);
	}



}

/*
 * Holds the shared date helpers. formatDate turns epoch seconds into a yyyy-MM-dd string using one
 * static SimpleDateFormat in the default time zone. Two lazy values are also kept: a localized
 * "today" label read from app resources, and the epoch milliseconds for the start of the current
 * year. Each is computed once, on first access, by its own factory.
 */
package app.util;

import android.annotation.SuppressLint;

import app.selvadex.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateUtils {
   public static final DateUtils companion = null;
   public static final DateUtils INSTANCE = new DateUtils();
   @SuppressLint("SimpleDateFormat")
   public static final SimpleDateFormat dateFormat;
   public static final Lazy todayLabel$delegate;
   public static final Lazy yearStartMillis$delegate;

   static {
      new SimpleDateFormat("yyyy-MM-dd HH:mm");
      // The only formatter kept. It uses the device's default locale and time zone at class load.
      dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      new SimpleDateFormat("MM-dd HH:mm");
      new SimpleDateFormat("HH:mm");
      todayLabel$delegate = LazyKt.lazy(DateUtils.TodayLabelFactory.INSTANCE);
      yearStartMillis$delegate = LazyKt.lazy(DateUtils.YearStartFactory.INSTANCE);
   }

   /**
    * Input is in seconds. For example, 86400 becomes 86,400,000 ms before formatting.
    */
   public static final String formatDate(long timeInSeconds) {
      String formatted = dateFormat.format(new Date(timeInSeconds * 1000));
      return formatted;
   }

   public static final class YearStartFactory extends Lambda implements Function0 {
      public static final YearStartFactory INSTANCE = new YearStartFactory();

      public YearStartFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Field 1 is Calendar.YEAR. The year is read before the time is reset, so it comes from
         // "now".
         Calendar calendar = Calendar.getInstance();
         int year = calendar.get(1);
         // Resets every field to the epoch instant in the calendar's zone. Setting the year then
         // keeps the other fields from that instant; in a UTC zone this gives midnight on January
         // 1 of the current year.
         calendar.setTimeInMillis(0L);
         calendar.set(1, year);
         return calendar.getTimeInMillis();
      }
   }

   public static final class TodayLabelFactory extends Lambda implements Function0 {
      public static final TodayLabelFactory INSTANCE = new TodayLabelFactory();

      public TodayLabelFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // The resource is read once, so a later locale change is not reflected in the cached
         // label.
         return DeviceInfo.INSTANCE.getApp().getString(com.lorlabex.yingpai.R.string.today);
      }
   }
}

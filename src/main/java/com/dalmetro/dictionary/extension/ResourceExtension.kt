/*
 * Turns resource ids and dp/sp units into values, using ObjectStore.context for all lookups.
 * String and dimension lookups return "" or 0 on failure, while color and drawable lookups do not
 * catch errors.
 */
package com.dalmetro.dictionary.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.dalmetro.dictionary.utils.ObjectStore
import java.math.RoundingMode
import java.text.DecimalFormat

fun Int.toResString(vararg formatArgs: Any): String {
    return try {
        // This can throw when the id is missing or the arguments do not fit the format, and any
        // such exception gives "".
        ObjectStore.context.getString(this, *formatArgs)
    } catch (e: Exception) {
        ""
    }
}

fun Int.toResString(): String {
    return try {
        ObjectStore.context.getString(this)
    } catch (e: Exception) {
        ""
    }
}

fun Int.toResColor(context: Context = ObjectStore.context): Int {
    return ContextCompat.getColor(context, this)
}


fun Int.toResDrawable(): Drawable? {
    return AppCompatResources.getDrawable(ObjectStore.context, this)
}


fun Int.toResDimension() = try {
    // The dimension is turned into whole pixels, and any exception gives 0.
    ObjectStore.context.resources.getDimensionPixelOffset(this)
} catch (e: Exception) {
    0
}

inline val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )

inline val Int.dp: Int
    get() = this.toFloat().dp.toInt()

inline val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this,
        Resources.getSystem().displayMetrics
    )

inline val Int.sp: Int
    get() = this.toFloat().sp.toInt()

val Float.toSpeedText: String
    get() {
        val df = DecimalFormat("#.##")
        // Rounds up to two decimals, e.g. 1.231 gives "1.24". Trailing zeros are dropped. The float
        // is formatted from its shortest decimal form, so 1.2f gives "1.2", not "1.21".
        df.roundingMode = RoundingMode.UP
        return df.format(this.toBigDecimal())
    }

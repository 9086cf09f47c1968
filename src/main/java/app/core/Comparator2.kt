/*
 * Orders objects of several unrelated types through one Comparator, with the constructor argument
 * picking the rule. Each compare call branches on kind, casts both arguments to the type that rule
 * expects and returns a negative, zero or positive result. For every kind, a null or wrongly typed
 * argument makes the cast throw. The rules include string order from the fifth character,
 * descending view elevation, image area, ascending or descending numeric fields, nullable keys
 * through NullableComparisons, and rank positions of grouped items. An instance holds no state
 * besides kind, so one can be reused across sorts.
 */
package app.core

import android.util.Size
import android.view.View
import java.util.Comparator
import kotlin.Pair

public class Comparator2(public val kind: Int): Comparator<Any?> 
{
    override fun compare(o1: Any?, o2: Any?): Int 
    {
        when (kind)
        {
            0 -> 
            {
                val s1 = o1 as String
                val s2 = o2 as String
                // Comparison runs only up to the shorter length; strings shorter than five
                // characters skip the loop and fall straight to the length check.
                val l = Math.min(s1.length, s2.length)
                // the first four characters are not compared
                var i = 4
                while (i < l) 
                {
                    val a = s1[i]
                    val b = s2[i]

                    if (a != b) 
                    {
                        // The first differing character decides: "abcdX" against "wxyzA" differ at
                        // index 4, and 'X' > 'A' gives 1.
                        return if (a.compareTo(b) >= 0) 1 else -1
                    }
                    
                    i++
                }

                // When neither string differs from index 4 up to the shorter length, the shorter
                // one sorts first: "abcdX" against "abcdXY" gives -1.
                if (s1.length == s2.length)
                {
                    return 0
                }

                else
                {
                    return if (s1.length < s2.length) -1 else 1                    
                }
            }

            1 ->
            {
                val c1 = o1 as View

                val c2 = o2 as View

                // Higher z sorts first, so views raised above others come before those beneath
                // them; equal z returns 0.
                val t1 = c1.z
                val t2 = c2.z
                
                return if (t1 > t2)
                {
                    -1
                }

                else if (t1 < t2)
                {
                    1
                }

                else
                {
                    0
                }
            }

            2 -> return (o1 as FloatItem).value.compareTo((o2 as FloatItem).value)

            3 -> return NullableComparisons.compareNullable((o1 as Pair<*, *>).first as String?, (o2 as Pair<*, *>).first as String?)

            4 ->
            {
                val la = o1 as RecyclerTask
                val lb = o2 as RecyclerTask

                // Tasks with a recyclerView sort before those without, then valid before invalid,
                // then larger offset first, then smaller position first; offsets 5 and 2 give r =
                // 2 - 5 = -3, putting the offset-5 task first.
                if (la.recyclerView == null != (lb.recyclerView == null))
                {
                    return if (la.recyclerView == null)
                    {
                        1 
                    }
                    
                    else -1
                }

                else if (la.valid != lb.valid)
                {
                    return if (la.valid)
                    {
                        -1 
                    }

                    else 1  
                }
                
                else
                {
                    var r = lb.offset - la.offset
                    
                    if (r != 0)
                    {
                        return r
                    }

                    r = la.position - lb.position

                    if (r != 0)
                    {
                        return r
                    }

                    return 0
                }
            }

            5 ->
            {
                // 8 when the Android framework classes can be loaded, 3 otherwise
                o1 as AndroidPlatformProvider
                var priority1 = 3

                try
                {
                    // Passing false finds the class without initializing it, and any exception
                    // leaves the priority at 3.
                    Class.forName("android.app.Application", false, AndroidPlatformProvider::class.java.classLoader)
                    priority1 = 8
                }

                catch (e: Exception)
                {
                }

                o2 as AndroidPlatformProvider
                var priority2 = 3

                try
                {
                    Class.forName("android.app.Application", false, AndroidPlatformProvider::class.java.classLoader)
                    priority2 = 8
                }

                catch (e: Exception)
                {
                }

                return priority1 - priority2
            }
            
            6 ->
            {
                val a = o1 as Size
                val b = o2 as Size

                // Width and height are widened to Long before multiplying so large areas do not
                // wrap; 1920x1080 (2,073,600) against 1280x720 (921,600) returns a positive
                // result.
                return ((a.width).toLong() * a.height).compareTo(b.width.toLong() * b.height)
            }

            // Arguments are swapped, so larger ids sort first.
            7 -> return (o2 as IdItem).id.compareTo((o1 as IdItem).id)

            8 -> 
            {
                val a = (o1 as OrderedItem)
                val b = (o2 as OrderedItem)

                // Ascending by order, found by subtraction: orders 2 and 7 give -5.
                return (a.order - b.order)
            }

            // Kinds 9 and 10 share one rule: entry keys read as Int? and compared through
            // NullableComparisons.
            9,
            10 -> return NullableComparisons.compareNullable((o1 as Map.Entry<*, *>).key as Int?, (o2 as Map.Entry<*, *>).key as Int?)

            11 ->
            {
                // Each group scores the highest index of its items' categories in
                // RankOrder.categories; a category missing from that list has index -1, below
                // every listed one. The second group is scanned only when the first is non-empty.
                val max1 = (o1 as ItemGroup).to.maxOfOrNull {
                    
                    RankOrder.categories.indexOf((it as RankedItem).category)
                    
                    }
                val max2 = if (max1 != null) (o2 as ItemGroup).to.maxOfOrNull {
                    
                    RankOrder.categories.indexOf((it as RankedItem).category)
                    
                    } else null

                // An empty group makes maxOfOrNull return null, so EmptyChecks.onEmpty is called
                // and the groups compare as equal.
                if (max1 == null || max2 == null)
                {
                    EmptyChecks.onEmpty()
                    return 0
                }

                return max1.compareTo(max2)
            }

            12 ->
            {
                val max1 = (o1 as ItemGroup).to.maxOfOrNull {
                        
                        // Same scheme as kind 11, but each item's level is wrapped in Level and
                        // looked up in RankOrder.levels.
                        RankOrder.levels.indexOf(Level((it as RankedItem).level))
                        
                    }
                val max2 = if (max1 != null) (o2 as ItemGroup).to.maxOfOrNull {
                    
                        RankOrder.levels.indexOf(Level((it as RankedItem).level))
                        
                    } else null

                if (max1 == null || max2 == null)
                {
                    EmptyChecks.onEmpty()
                    return 0
                }

                return max1.compareTo(max2)
            }

            // Swapped order: higher confidence sorts first.
            13 -> return (o2 as ScoredItem).confidence.compareTo((o1 as ScoredItem).confidence)

            14 -> return NullableComparisons.compareNullable((o1 as ValueRecord).value, (o2 as ValueRecord).value)

            15 -> return NullableComparisons.compareNullable((o1 as ValueEntry).value, (o2 as ValueEntry).value)

            else ->
            {
                // Any kind without its own branch falls back to ascending FloatItem values, as
                // kind 2 does.
                val a = (o1 as FloatItem)
                val b = (o2 as FloatItem)

                return a.value.compareTo(b.value)
            }
        }        
    }
}

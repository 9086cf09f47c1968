/*
 * Converts values on their way to an upstream collector, with mode picking the conversion. The
 * conversions filter to signals, unwrap store states, parse stored entries, or reduce a state
 * value to a boolean. Each emit handles one value and forwards at most one result.
 */
package app.core

class ResultCollector(val upstream: Collector<Any?>, val mode: Int): Collector<Any?>
{  
    /**
     * The FlagSource is not kept; this constructor selects mode 3, which the else branch handles.
     */
    constructor(last: Collector<Any?>, e: FlagSource): this(last, 3)

    override suspend fun emit(result: Any?)
    {
        when (mode)
        {
            0 -> 
            {
                if (result is Signal)
                {                    
                    upstream.emit(result)
                }
            }

            1 -> 
            {
                val v = (result as StoreState?)

                // A read failure rethrows its cause to the emitter; a data state forwards its
                // payload; uninitialized and final states go to Failures.illegalState; any other
                // state goes to UnexpectedState.fail.
                if (v is ReadFailureState)
                {
                    throw v.cause
                }

                else if (v is DataState)
                {
                    upstream.emit(v.payload)
                }

                else if (v is UninitializedState || v is FinalState)
                {
                    Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }

                else
                {
                    UnexpectedState.fail()
                }
            }

            2 ->
            {
                val list = ArrayList<ParsedEntry>()

                for (item in (result as List<StoredEntry>))
                {
                    var a: ParsedEntry?

                    try
                    {
                        // Entries whose name fails to parse, by throwing or by returning null, are
                        // dropped, and the list is emitted even when empty.
                        a = EntryParser.parse(item.name, null, null)
                    }
                    
                    catch (e: Exception)
                    {
                        a = null
                    }
                    
                    if (a != null)
                    {
                        list.add(a)
                    }
                }

                upstream.emit(list)
            }

            else -> 
            {
                // Emits true unless the value equals StateValues.none or StateValues.flags.
                val v = result as StateValue?
                val flags = v != StateValues.none && v != StateValues.flags

                upstream.emit(flags)
            }
        }
    }
}

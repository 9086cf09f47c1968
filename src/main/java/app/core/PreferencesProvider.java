package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider extends AbstractLambda implements Function0 {
    public final int caseIndex;
    public final Context context;
    public final Object arg;

    public PreferencesProvider(Context context, Object appName, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.context = context;
        this.arg = appName;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                context.getClass();
                return EmptyResults.create(context, ((LazyHolder)this.arg).name.concat(".preferences_pb"));
            default:
                Context context2 = this.context;
                SharedPreferences prefs = context2.getSharedPreferences((String) this.arg, Context.MODE_PRIVATE);
                prefs.getClass();
                return prefs;
        }
    }
}

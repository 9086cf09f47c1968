/*
 * Base class whose two untyped fields, target and receiver, take different roles depending on the
 * constructor used. The pairs are a channel and call options, a context and a menu-item map, a
 * BackCallbackListener and a broadcast receiver, or a context and a loader type. Each method casts
 * the fields to the types it needs, so an instance works only with the methods that match its
 * constructor.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.Serializable;

public abstract class ReceiverRegistrar implements ContextProvider {
    public Object target;
    public Object receiver;

    public ReceiverRegistrar(Channel channel, CallOptions callOptions) {
        this.receiver = Preconditions.checkNotNull(channel, "channel");
        this.target = Preconditions.checkNotNull(callOptions, "callOptions");
    }

    /**
     * Only MenuItemKey items are wrapped. The wrapper map is created lazily in target, and each
     * key gets one MenuBuilder2 built with receiver as the Context, which is reused on later
     * calls.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof MenuItemKey) {
            MenuItemKey key = (MenuItemKey) item;
            MenuItemMap map = (MenuItemMap) this.target;
            if (map == null) {
                map = new MenuItemMap(0);
                this.target = map;
            }

            MenuItem wrapped = (MenuItem) map.get(key);
            if (wrapped == null) {
                wrapped = new MenuBuilder2((Context) this.receiver, key);
                ((MenuItemMap) this.target).put(key, wrapped);
            }

            return wrapped;
        } else {
            return item;
        }
    }

    public void register() {
        // unregister runs first and leaves receiver null, so at most one receiver is registered
        // and a new BroadcastListener is always created below. If the filter has no actions, the
        // method returns with nothing registered.
        unregister();
        IntentFilter filter = createIntentFilter();

        if (filter.countActions() == 0)
            return;

        BroadcastListener listener;
        if ((listener = (BroadcastListener) this.receiver) == null) {
            listener = new BroadcastListener(0, this);
            this.receiver = listener;
        }

        ((BackCallbackListener) this.target).context.registerReceiver(listener, filter);
    }

    public void unregister() {
        if (this.receiver != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered. It is
            // ignored so unregister can run repeatedly, and receiver is cleared either way.
            try {
                ((BackCallbackListener) this.target).context.unregisterReceiver((BroadcastListener) this.receiver);

            } catch (IllegalArgumentException ignored) {}

            receiver = null;
        }

    }

    public abstract void onEvent();

    public abstract IntentFilter createIntentFilter();

    public abstract int getRequestCode();

    @Override
    public ValueCodec createLoader(Callback4 callback) {
        // target must hold the Class the loader produces and receiver a Context; the callback
        // resolves File and Uri loaders for that type.
        Class type = (Class) target;
        return new UriLoaderFactory((Context)receiver,
                callback.resolve(File.class, type),
                callback.resolve(Uri.class, type),
                type);
    }

    public ReceiverRegistrar(Context context) {
        this.receiver = context;
    }

    public ReceiverRegistrar(BackCallbackListener b) {
        this.target = b;
    }

    public ReceiverRegistrar(String host, Bundle metadata) {
        host.getClass();
        metadata.getClass();

        this.receiver = host;
        this.target = metadata;
    }

    public ReceiverRegistrar() {
        this.receiver = ImageUtils.newIntBox(1);
        this.target = new Buffer2();
    }

    public ReceiverRegistrar(Object receiver, Serializable value) {
        this.receiver = receiver;
        this.target = value;
    }
}

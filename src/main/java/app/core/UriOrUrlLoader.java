/*
 * Adapts models for a delegate Glide ModelLoader according to kind. Kind 0 turns a String path or
 * URI text into a Uri, and any other kind wraps a java.net.URL in a GlideUrl; the delegate then
 * builds the load data. handles accepts every model once it has been cast to the type its kind
 * expects.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriOrUrlLoader
        implements ModelLoader
{
    public final ModelLoader delegate;
    public final int kind;
    public UriOrUrlLoader(ModelLoader delegate, int kind)
    {
        this.kind = kind;
       this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options)
    {
        switch(kind) {
            case 0:
            {
                String path = (String) model;
                Uri uri = null;
                // Null or empty paths leave uri null and buildLoadData returns null.
                if (!TextUtils.isEmpty(path)) {
                    char c = path.charAt(0);
                    if (c == '/') {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = Uri.parse(path);
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(path));
                        }
                    }

                }

                // Returns null when the path was empty or the delegate does not handle the Uri.
                return uri != null && this.delegate.handles(uri) ? this.delegate.buildLoadData(uri, width, height, options) : null;
            }
            default: {
                URL url = ((URL) model);
                return this.delegate.buildLoadData(new GlideUrl(url), width, height, options);
            }
        }

    }
    @Override
    public boolean handles(Object model) {
        switch(kind) {
            case 0:
            {
                // The casts are the only check: a model of the wrong class throws
                // ClassCastException, and any other model gives true.
                String path = (String) model;
                break;
            }
            default:
            {
                URL url = (URL) model;
                break;
            }
        }

        return true;
    }



}

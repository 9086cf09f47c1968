/*
 * Suspend block that runs one of four file-cache actions for a request, chosen by variant. Variant
 * 0 fetches through the owner. Variant 1 opens the existing hashed local file and reads it into a
 * direct buffer. Variant 2 deletes the hashed local file and returns its File. Any other value
 * compares the S3 object's last-modified time with the local file's and fetches only when the
 * remote time is newer. invoke builds a fresh copy through create with the same variant and runs
 * it with Unit, and create maps any unknown variant to 3.
 */
package app.core;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class CacheFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final CameraController owner;
    public final Container request;

    public CacheFetchCoroutine(final CameraController owner, final Container request, final Continuation continuation2, final int variant) {
        // Arity 2 matches invoke's two arguments, a scope and a continuation.
        super(2, continuation2);
        this.variant = variant;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The four branches are identical; the variant reaches the new copy through create rather
        // than through this switch.
        switch (this.variant) {
            case 0: {
                return ((CacheFetchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CacheFetchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((CacheFetchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CacheFetchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        switch (this.variant) {
            default: {
                return new CacheFetchCoroutine(this.owner, this.request, continuation2, 3);
            }
            case 2: {
                return new CacheFetchCoroutine(this.owner, this.request, continuation2, 2);
            }
            case 1: {
                return new CacheFetchCoroutine(this.owner, this.request, continuation2, 1);
            }
            case 0: {
                return new CacheFetchCoroutine(this.owner, this.request, continuation2, 0);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object resultLocal) {
        final String[] setUp = Constants.setUp;
        switch (this.variant) {
            case 1: {
                // Each branch first rethrows a failure passed in on resumption before doing any
                // I/O.
                ResultKt.throwOnFailure(resultLocal);
                final EncryptedFileManager fileManager = this.owner.fileManager;
                final java.io.InputStream input;
                final File file;
                // The file is read only when the request has a localeName and its hashed file is
                // already on disk; in every other case the result is null and no file is opened.
                if (this.request.localeName != null && (file = fileManager.hashedFile(this.request)).exists()) {
                    ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-46721509739440L, setUp));
                    input = fileManager.recreateAndOpen(file).openInput();
                }
                else {
                    input = null;
                }
                // A null result means no cached file was read.
                return input != null ? EncryptedFileManager.readToDirectBuffer(input) : null;
            }
            case 2: {
                ResultKt.throwOnFailure(resultLocal);
                final File file2 = (this.owner.fileManager).hashedFile(this.request);
                // The delete result is not checked, and the File is returned whether or not it
                // existed or was removed.
                if (file2.exists()) {
                    file2.delete();
                }
                return file2;
            }
            case 0: {
                ResultKt.throwOnFailure(resultLocal);
                // Returns the owner's fetch result unchanged.
                return this.owner.fetch(this.request);
            }
            default: {
                ResultKt.throwOnFailure(resultLocal);
                // The region comes from formatter.first and the bucket name from formatter.second;
                // credentials are read from owner.credentials on every run.
                final AmazonS3Client s3Client = S3Endpoint.point(new AmazonS3Client((AWSCredentials) this.owner.credentials.getValue(), (Region) this.request.formatter.first));
                final String s = (String) this.request.formatter.second;
                final StringBuilder sb = new StringBuilder();
                sb.append(this.request.localeName);
                // The object key is localeName followed by a fixed suffix; a null localeName would
                // be appended as the text "null".
                sb.append(StringDecoder.decode(-53949939698608L, setUp));
                final String string = sb.toString();
                // The remote metadata call comes before any local check, and exceptions from the
                // S3 client propagate to the caller.
                final ObjectMetadata objectMetadata = s3Client.getObjectMetadata(s, string);
                final Date lastModified = objectMetadata.getLastModified();
                final long remoteTime;
                if (lastModified != null) {
                    remoteTime = lastModified.getTime();
                }
                else {
                    // A missing remote time is treated as newer than any local time, which forces
                    // a fetch.
                    remoteTime = Long.MAX_VALUE;
                }

                final File file4 = (this.owner.fileManager).hashedFile(this.request);
                File oldFile;
                if (file4.exists()) {
                    oldFile = file4;
                }
                else {
                    oldFile = null;
                }

                final long localTime;
                if (oldFile != null) {
                    // File.lastModified returns 0 when the time cannot be read, so such a file
                    // counts as very old.
                    localTime = oldFile.lastModified();
                }
                else {
                    // With no local file, any remote time, even 0, compares as newer and the
                    // object is fetched.
                    localTime = Long.MIN_VALUE;
                }

                final LogDelegate log = ChannelRegistry.EMPTY_SLOT;
                final StringBuilder sb2 = new StringBuilder();
                final String decoder = StringDecoder.decode(-53928464862128L, setUp);
                sb2.append(decoder);
                sb2.append(this.request);
                sb2.append(StringDecoder.decode(-53898400091056L, setUp));
                sb2.append(localTime);
                sb2.append(StringDecoder.decode(-54091673619376L, setUp));
                sb2.append(remoteTime);
                log.debug(sb2.toString());
                final Object resultValue;
                // The comparison is strict. For example, with a local time of 5000, a remote time
                // of 5000 returns Unit and a remote time of 6000 fetches.
                if (remoteTime > localTime) {
                    final StringBuilder sb3 = new StringBuilder();
                    final String decoder2 = StringDecoder.decode(-45583343406000L, setUp);
                    sb3.append(decoder2);
                    sb3.append(this.request);
                    sb3.append(StringDecoder.decode(-45570458504112L, setUp));
                    log.debug(sb3.toString());
                    resultValue = this.owner.fetch(this.request);
                }
                else {
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(StringDecoder.decode(-44651335502768L, setUp));
                    sb4.append(this.request);
                    sb4.append(StringDecoder.decode(-44621270731696L, setUp));
                    log.debug(sb4.toString());
                    // Unit means the local copy was kept; the other branch returns whatever fetch
                    // returns.
                    resultValue = Unit.INSTANCE;
                }
                return resultValue;
            }
        }
    }
}

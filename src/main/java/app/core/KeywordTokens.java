/*
 * Builds 18 providers, one for each KeywordProducer id from 0 to 17, each wrapped by
 * CachedProviders.of. Every producer is given apiComponent and this holder, so it can reach the
 * other fields. Three of the providers sit behind DelegateFactory fields that exist before the
 * producers around them and are bound later with setDelegate.
 */
package app.core;

import dagger.internal.DelegateFactory;

public final class KeywordTokens {

    public final Database owner;

    public final SingleCheckProvider abstractKeyword;

    public final SingleCheckProvider defaultKeyword;

    public final SingleCheckProvider instanceofKeyword;

    public final DelegateFactory packageKeywords;

    public final DelegateFactory protectedKeywords;

    public final DelegateFactory continueKeywords;

    public final SingleCheckProvider caseKeyword;

    public final SingleCheckProvider gotoKeyword;

    public final SingleCheckProvider breakKeyword;

    public final SingleCheckProvider throwsKeyword;

    public final SingleCheckProvider publicKeyword;

    public final SingleCheckProvider returnKeyword;

    public final SingleCheckProvider superKeyword;

    public final SingleCheckProvider implementsKeyword;

    public final SingleCheckProvider extendsKeyword;

    public final SingleCheckProvider finalKeyword;

    public final SingleCheckProvider whileKeyword;

    public final SingleCheckProvider thisKeyword;

    public KeywordTokens(ApiComponent apiComponent, Database database) {
        // Set before any producer is created, so producers that hold this already see the owner.
        this.owner = database;

        // Ids do not follow field order: for example, abstractKeyword uses 2 and defaultKeyword
        // uses 1. Each id from 0 to 17 appears exactly once.
        this.abstractKeyword = CachedProviders.of(new KeywordProducer(2, 2, apiComponent, this));
        this.defaultKeyword = CachedProviders.of(new KeywordProducer(1, 2, apiComponent, this));
        this.instanceofKeyword = CachedProviders.of(new KeywordProducer(4, 2, apiComponent, this));

        // Created empty up front so these fields are non-null when the producers made below
        // capture this. In Dagger, calling get on a DelegateFactory before setDelegate throws
        // IllegalStateException.
        this.packageKeywords = new DelegateFactory();
        this.protectedKeywords = new DelegateFactory();
        this.continueKeywords = new DelegateFactory();

        this.caseKeyword = CachedProviders.of(new KeywordProducer(9, 2, apiComponent, this));
        // continueKeywords and protectedKeywords are bound right after id 9 is made, and
        // packageKeywords only after ids 10, 11, 6 and 5 exist. Moving these lines changes which
        // providers exist when each one is bound.
        DelegateFactory.setDelegate(this.continueKeywords, CachedProviders.of(new KeywordProducer(8, 2, apiComponent, this)));
        DelegateFactory.setDelegate(this.protectedKeywords, CachedProviders.of(new KeywordProducer(7, 2, apiComponent, this)));

        this.gotoKeyword = CachedProviders.of(new KeywordProducer(10, 2, apiComponent, this));
        this.breakKeyword = CachedProviders.of(new KeywordProducer(11, 2, apiComponent, this));
        this.throwsKeyword = CachedProviders.of(new KeywordProducer(6, 2, apiComponent, this));
        this.publicKeyword = CachedProviders.of(new KeywordProducer(5, 2, apiComponent, this));

        DelegateFactory.setDelegate(this.packageKeywords, CachedProviders.of(new KeywordProducer(3, 2, apiComponent, this)));

        this.returnKeyword = CachedProviders.of(new KeywordProducer(13, 2, apiComponent, this));
        this.superKeyword = CachedProviders.of(new KeywordProducer(14, 2, apiComponent, this));
        this.implementsKeyword = CachedProviders.of(new KeywordProducer(12, 2, apiComponent, this));
        this.extendsKeyword = CachedProviders.of(new KeywordProducer(15, 2, apiComponent, this));
        this.finalKeyword = CachedProviders.of(new KeywordProducer(17, 2, apiComponent, this));
        this.whileKeyword = CachedProviders.of(new KeywordProducer(16, 2, apiComponent, this));
        this.thisKeyword = CachedProviders.of(new KeywordProducer(0, 2, apiComponent, this));
    }

}

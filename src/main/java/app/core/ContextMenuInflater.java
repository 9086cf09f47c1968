/*
 * Inflates menu XML resources into MenuBuilder menus and hands any other Menu type to the platform
 * inflater. inflate opens the resource parser, pauses item-change dispatch on the builder and
 * passes the parser to parseMenu; the finally block resumes dispatch and closes the parser, even
 * on error. parseMenu walks pull-parser events and gathers group defaults and item attributes into
 * one MenuItemAttributes object, adding each item when its end tag arrives. A nested menu tag adds
 * a sub-menu and recurses on the same parser, so the inner call consumes events up to its own
 * closing tag. Unknown tags are skipped up to the matching end tag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.SubMenu;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ContextMenuInflater extends MenuInflater {
   /**
    * Constructor signature used when an action provider is created by reflection: a single Context
    * parameter.
    */
   public static final Class[] DEFAULT_CONTEXT_ARGS = new Class[] { Context.class };
   public static final Class[] CONTEXT_ARGS = DEFAULT_CONTEXT_ARGS;
   public final Context context;
   public final Object[] contextArgs;
   /**
    * contextArgs and invokeArgs refer to the same one-element array holding the context; it is
    * passed as the constructor arguments in createView.
    */
   public final Object[] invokeArgs;
   public Object presenter;

   public ContextMenuInflater(final Context context) {
      super(context);
      this.context = context;
      this.invokeArgs = (this.contextArgs = new Object[] { this.context });
   }

   /**
    * Follows ContextWrapper base contexts until it reaches an Activity. With no Activity in the
    * chain, it returns the innermost non-wrapper object; a non-context argument comes back
    * unchanged. Example: a wrapper around a wrapper around an Activity returns that Activity.
    */
   public static Object unwrapActivity(final Object o) {
      if (o instanceof Activity) {
         return o;
      }
      if (o instanceof ContextWrapper) {
         return unwrapActivity(((ContextWrapper)o).getBaseContext());
      }
      return o;
   }

   @Override
   public final void inflate(final int menuRes, Menu menu) {
      if (!(menu instanceof MenuBuilder)) {
         super.inflate(menuRes, menu);
         return;
      }
      boolean preventDispatchingItemsChanged = false;
      XmlResourceParser xmlResourceParser = null;
      try {
         xmlResourceParser = this.context.getResources().getLayout(menuRes);
         final AttributeSet as = Xml.asAttributeSet(xmlResourceParser);
         if (menu instanceof MenuBuilder) {
            final MenuBuilder menuBuilder = (MenuBuilder)menu;
            // Only a call that actually paused dispatch records it, so a builder already paused by
            // an outer caller is not restarted by this call's finally block.
            if (!menuBuilder.preventDispatchingItemsChanged) {
               menuBuilder.stopDispatchingItemsChanged();
               preventDispatchingItemsChanged = true;
            }
         }
         this.parseMenu(xmlResourceParser, as, menu);
      }
      catch (final IOException cause) {
         throw new InflateException("Error inflating menu XML", cause);
      }
      catch (final XmlPullParserException ex) {
         throw new InflateException("Error inflating menu XML", ex);
      }
      finally {
         if (preventDispatchingItemsChanged) {
            ((MenuBuilder)menu).startDispatchingItemsChanged();
         }
         if (xmlResourceParser != null) {
            xmlResourceParser.close();
         }
      }
   }

   public final void parseMenu(final XmlPullParser xmlPullParser, final AttributeSet set, final Menu menu) throws IOException, XmlPullParserException {
      final MenuItemAttributes attributes = new MenuItemAttributes(this, menu);
      int eventType = xmlPullParser.getEventType();
      // Advance to the root <menu> start tag
      do {
         // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT. The first start tag must be
         // menu, otherwise FactoryAdapter.throwRuntime is called. If the document ends first, the
         // main loop below meets END_DOCUMENT and reports it.
         if (eventType == 2) {
            final String name = xmlPullParser.getName();
            if (!name.equals("menu")) {
               FactoryAdapter.throwRuntime(new StringBuilder("Expecting menu, got ").append(name).toString());
               return;
            }
            // Steps past the root tag so the main loop starts on its first child event.
            eventType = xmlPullParser.next();
            break;
         }
         eventType = xmlPullParser.next();
      } while (eventType != 1);
      boolean reachedEndOfMenu = false;
      boolean lookingForEndOfUnknownTag = false;
      String unknownTagName = null;
      while (!reachedEndOfMenu) {
         // Reaching END_DOCUMENT before the closing menu tag is treated as an error.
         if (eventType == 1) {
            FactoryAdapter.throwRuntime("Unexpected end of document");
            break;
         }
         // The fields of attributes feed Menu.add in the order group id (id), item id (groupId2),
         // order (itemId) and title.
         final Menu targetMenu = attributes.menu;
         if (eventType != 2) {
            // Event 3 is XmlPullParser.END_TAG.
            if (eventType == 3) {
               final String name = xmlPullParser.getName();
               if (lookingForEndOfUnknownTag && name.equals(unknownTagName)) {
                  lookingForEndOfUnknownTag = false;
                  unknownTagName = null;
               }
               else if (name.equals("group")) {
                  attributes.id = 0;
                  attributes.groupId = 0;
                  attributes.categoryOrder = 0;
                  attributes.orderInCategory = 0;
                  attributes.defaultVisible = true;
                  attributes.defaultEnabled = true;
               }
               else if (name.equals("item")) {
                  // exclusive marks whether the current item has already been added. An item start
                  // tag clears it, and a nested menu sets it, so the item end tag adds the item
                  // exactly once.
                  if (!attributes.exclusive) {
                     final MenuItemVisibilityListener actionProvider = attributes.actionProvider;
                     // If the item's action provider reports a sub-menu, the item is created
                     // through addSubMenu and the attributes are applied to its header item.
                     if (actionProvider != null && actionProvider.provider.hasSubMenu()) {
                        attributes.exclusive = true;
                        attributes.applyTo(targetMenu.addSubMenu(attributes.id, attributes.groupId2, attributes.itemId, attributes.title).getItem());
                     }
                     else {
                        attributes.exclusive = true;
                        attributes.applyTo(targetMenu.add(attributes.id, attributes.groupId2, attributes.itemId, attributes.title));
                     }
                  }
               }
               else if (name.equals("menu")) {
                  reachedEndOfMenu = true;
               }
            }
         }
         else if (!lookingForEndOfUnknownTag) {
            final String name = xmlPullParser.getName();
            if (name.equals("group")) {
               // Values are read by position in StyleableIds.menuGroupAttrs: the resource id
               // becomes the group argument for Menu.add, and visible and enabled default to true.
               final TypedArray groupAttrs = this.context.obtainStyledAttributes(set, StyleableIds.menuGroupAttrs);
               attributes.id = groupAttrs.getResourceId(1, 0);
               attributes.groupId = groupAttrs.getInt(3, 0);
               attributes.categoryOrder = groupAttrs.getInt(4, 0);
               attributes.orderInCategory = groupAttrs.getInt(5, 0);
               attributes.defaultVisible = groupAttrs.getBoolean(2, true);
               attributes.defaultEnabled = groupAttrs.getBoolean(0, true);
               groupAttrs.recycle();
            }
            else if (name.equals("item")) {
               final TypedArray itemAttrs = this.context.obtainStyledAttributes(set, StyleableIds.menuItemAttrs);
               attributes.groupId2 = itemAttrs.getResourceId(2, 0);
               // The high 16 bits come from index 5 (default groupId) and the low 16 bits from
               // index 6 (default categoryOrder). Example: 0x00030000 and 0x00000005 give
               // 0x00030005, which is passed as the order argument of Menu.add.
               attributes.itemId = (itemAttrs.getInt(5, attributes.groupId) & ~0xFFFF) | (itemAttrs.getInt(6, attributes.categoryOrder) & 0xFFFF);
               attributes.title = itemAttrs.getText(7);
               attributes.titleCondensed = itemAttrs.getText(8);
               attributes.icon = itemAttrs.getResourceId(0, 0);
               final String alphabetic = itemAttrs.getString(9);
               // Only the first character of a shortcut string is kept; an absent attribute gives
               // '\0'. Both modifier masks default to 4096.
               attributes.alphabeticShortcut = alphabetic == null ? '\0' : alphabetic.charAt(0);
               attributes.alphabeticModifiers = itemAttrs.getInt(16, 4096);
               final String numeric = itemAttrs.getString(10);
               attributes.numericShortcut = numeric == null ? '\0' : numeric.charAt(0);
               attributes.numericModifiers = itemAttrs.getInt(20, 4096);
               // An explicit checkable boolean maps to 1 or 0; without one, the item takes the
               // group's orderInCategory value.
               if (itemAttrs.hasValue(11)) {
                  attributes.checkableBehavior = itemAttrs.getBoolean(11, false) ? 1 : 0;
               }
               else {
                  attributes.checkableBehavior = attributes.orderInCategory;
               }
               attributes.checked = itemAttrs.getBoolean(3, false);
               // Visible and enabled fall back to the group's values, so an item in a group
               // declared invisible stays hidden unless it sets visible itself.
               attributes.visible = itemAttrs.getBoolean(4, attributes.defaultVisible);
               attributes.enabled = itemAttrs.getBoolean(1, attributes.defaultEnabled);
               attributes.showAsAction = itemAttrs.getInt(21, -1);
               attributes.onClickName = itemAttrs.getString(12);
               attributes.actionViewRes = itemAttrs.getResourceId(13, 0);
               attributes.actionViewClass = itemAttrs.getString(15);
               final String providerClass = itemAttrs.getString(14);
               // An action provider is built by reflection only when a provider class is named and
               // neither an action view resource nor an action view class is set. It receives the
               // context through CONTEXT_ARGS and invokeArgs.
               if (providerClass != null && attributes.actionViewRes == 0 && attributes.actionViewClass == null) {
                  attributes.actionProvider = (MenuItemVisibilityListener)attributes.createView(providerClass, CONTEXT_ARGS, this.invokeArgs);
               }
               else {
                  attributes.actionProvider = null;
               }
               attributes.contentDescription = itemAttrs.getText(17);
               attributes.tooltipText = itemAttrs.getText(22);
               // A tint mode is parsed only when present, with the previous value passed as the
               // fallback; without it the mode is cleared.
               if (itemAttrs.hasValue(19)) {
                  attributes.iconTintMode = Utils2.parseTintMode(itemAttrs.getInt(19, -1), attributes.iconTintMode);
               }
               else {
                  attributes.iconTintMode = null;
               }
               if (itemAttrs.hasValue(18)) {
                  int resourceId;
                  ColorStateList tintList;
                  // Prefers a color state list loaded by resource id through
                  // ActivityOptionsBase.getColorStateList, and falls back to the TypedArray's own
                  // list when the id is 0 or that load returns null.
                  if (!itemAttrs.hasValue(18) || (resourceId = itemAttrs.getResourceId(18, 0)) == 0
                        || (tintList = ActivityOptionsBase.getColorStateList(this.context, resourceId)) == null) {
                     tintList = itemAttrs.getColorStateList(18);
                  }
                  attributes.iconTintList = tintList;
               }
               else {
                  attributes.iconTintList = null;
               }
               itemAttrs.recycle();
               // Marks the item as pending, to be added at its end tag.
               attributes.exclusive = false;
            }
            else if (name.equals("menu")) {
               // The enclosing item becomes the sub-menu header using the current item attributes;
               // then the recursive call reads the nested menu's events up to its closing tag.
               attributes.exclusive = true;
               final SubMenu addSubMenu = targetMenu.addSubMenu(attributes.id, attributes.groupId2, attributes.itemId, attributes.title);
               attributes.applyTo(addSubMenu.getItem());
               this.parseMenu(xmlPullParser, set, addSubMenu);
            }
            else {
               // Stores the unknown tag's name so skipping stops at its matching end tag.
               unknownTagName = name;
               lookingForEndOfUnknownTag = true;
            }
         }
         // Each pass through the loop consumes exactly one parser event.
         eventType = xmlPullParser.next();
      }
   }
}

/*
 * Picks the MMKV store for a delegate's owner and builds typed MmkvDelegate instances from the
 * decode/encode function pairs. Kind-1 delegates hand their default to MMKV. Kind-0 delegates ask
 * MMKV with a null default and substitute their own default when the result is null.
 */
package com.zenlavia;

import kotlin.Lazy;
import com.ixleza.ServiceFactory;
import com.tencent.mmkv.MMKV;

public abstract class MmkvAccessor {
   /**
    * Shared store for owners that do not implement MmkvProvider. It is created on first use.
    */
   public static final Lazy mmkvLazy = kotlin.LazyKt.lazy(new ServiceFactory(28));

   /* Owners that provide their own MMKV use it; all others share the lazily created instance. */
   public static final MMKV mmkvOf(Object owner) {
      if (owner instanceof MmkvProvider) {
         return ((MmkvProvider)owner).getMmkv();
      } else {
         Object value = mmkvLazy.getValue();
         return (MMKV)value;
      }
   }

   public static final MmkvDelegate boolDelegate(boolean defaultValue) {
      // Kind 1: the boolean default goes to decodeBool, which returns it when the key is absent.
      return new MmkvDelegate(DecodeBoolFunction.INSTANCE, EncodeBoolFunction.INSTANCE, defaultValue, 1);
   }

   public static final MmkvDelegate intDelegate(int defaultValue) {
      return new MmkvDelegate(DecodeIntFunction.INSTANCE, EncodeIntFunction.INSTANCE, defaultValue, 1);
   }

   public static final MmkvDelegate longDelegate() {
      // The default is fixed at 0L, so a time that was never stored reads as 0.
      return new MmkvDelegate(DecodeLongFunction.INSTANCE, EncodeLongFunction.INSTANCE, 0L, 1);
   }

   public static MmkvDelegate stringDelegate() {
      // Kind 0 with a null default: a missing key reads as null.
      return new MmkvDelegate(DecodeStringFunction.INSTANCE, EncodeStringFunction.INSTANCE, (Object)null, 0);
   }

   public static final MmkvDelegate stringDelegateWithDefault(String defaultValue) {
      // Kind 0 with a caller default. For example, with "" an absent key reads as "" instead of
      // null.
      return new MmkvDelegate(DecodeStringAltFunction.INSTANCE, EncodeStringAltFunction.INSTANCE, defaultValue, 0);
   }
}

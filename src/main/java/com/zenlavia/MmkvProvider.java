/*
 * The contract for an owner that chooses its own MMKV store; MmkvAccessor.mmkvOf routes delegates
 * to getMmkv() for such owners.
 */
package com.zenlavia;

import com.tencent.mmkv.MMKV;

public interface MmkvProvider {
   MMKV getMmkv();
}

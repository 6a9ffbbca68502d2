/*
 * Gson type token for deserialising JSON into a List of LocalMedia.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

class TurnsType1Token : TypeToken<List<LocalMedia>>()

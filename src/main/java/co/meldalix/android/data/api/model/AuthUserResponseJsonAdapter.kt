/*
 * Reads and writes the JSON form of AuthUserResponse with Moshi, mapping the wire keys "verified"
 * and "showSubscriptionMenu" to the properties isVerified and isSubscriptionUiVisible. fromJson
 * matches each key against a fixed options table and fills one local per property. It also records
 * in a bit mask which of the two nullable properties, profilePicture and isVerified, were seen.
 * When both were seen it calls the constructor directly; otherwise it calls the Kotlin
 * default-arguments constructor through reflection, caching that constructor after the first
 * lookup. toJson writes all eight keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUserResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns: 0 is uid through 7 is
     * hasSubscriptionTier, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "nickname", "profilePicture", 
        "verified", "locale", "isReviewerAccount", "showSubscriptionMenu", "hasSubscriptionTier")
    
    /**
     * Shared by the three string properties uid, nickname and locale.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet<Annotation>(), "uid")
    
    private val nullableImagePayloadAdapter: JsonAdapter<ImagePayload?> = moshi.adapter(
        ImagePayload::class.java, emptySet<Annotation>(), "profilePicture")
    
    /**
     * Used for isVerified, which may be absent or null; its JSON key is "verified", as listed in
     * options.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet<Annotation>(), "isVerified")
    
    /**
     * Primitive boolean adapter shared by the three required flags isReviewerAccount,
     * isSubscriptionUiVisible and hasSubscriptionTier.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isReviewerAccount")

    override fun toString(): String {
        // Capacity 38 is exactly the length of the appended text.
        return buildString(38) {
            append("GeneratedJsonAdapter(AuthUserResponse)")
        }
    }

    /**
     * Holds the default-arguments constructor once it has been looked up, so later decodes that
     * need it skip getDeclaredConstructor; volatile makes a value stored by one thread visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<AuthUserResponse>? = null

    override fun fromJson(reader: JsonReader): AuthUserResponse {
        reader.beginObject()
        
        // Every local starts null so a key that never appeared can be told apart from one that was
        // read; required ones are checked only after the loop.
        var uid: String? = null
        var nickname: String? = null
        var profilePicture: ImagePayload? = null
        var isVerified: Boolean? = null
        var locale: String? = null
        var isReviewerAccount: Boolean? = null
        var isSubscriptionUiVisible: Boolean? = null
        var hasSubscriptionTier: Boolean? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // body do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("uid", "uid", reader)
                1 -> nickname = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("nickname", "nickname", reader)
                2 -> {
                    profilePicture = nullableImagePayloadAdapter.fromJson(reader)
                    // Clears bit 2, the position of profilePicture among the constructor
                    // parameters; this happens even when the value read is JSON null, so an
                    // explicit null is kept instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 3 for isVerified, the fourth constructor parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> locale = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("locale", "locale", reader)
                5 -> isReviewerAccount = booleanAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("isReviewerAccount", "isReviewerAccount", reader)
                6 -> isSubscriptionUiVisible = booleanAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("isSubscriptionUiVisible", "showSubscriptionMenu", reader)
                7 -> hasSubscriptionTier = booleanAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("hasSubscriptionTier", "hasSubscriptionTier", reader)
                else -> {}
            }
        }
        
        reader.endObject()
        
        // 0xfffffff3 means bits 2 and 3 were both cleared, so every parameter has a value and no
        // defaults are needed; for example, a body with only profilePicture leaves mask0 at
        // 0xfffffffb and takes the reflective path.
        if (mask0 == 0xfffffff3.toInt()) {
            return AuthUserResponse(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profilePicture,
                isVerified,
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                isReviewerAccount ?: throw Util.missingProperty("isReviewerAccount", 
                    "isReviewerAccount", reader),
                isSubscriptionUiVisible ?: throw Util.missingProperty("isSubscriptionUiVisible", 
                    "showSubscriptionMenu", reader),
                hasSubscriptionTier ?: throw Util.missingProperty("hasSubscriptionTier", 
                    "hasSubscriptionTier", reader)
            )
        } else {
            // Use reflection only when optional values are absent
            return constructorRef?.let {
                // Passing mask0 tells the default-arguments constructor which parameters to fill
                // with their defaults: a set bit 2 or 3 means profilePicture or isVerified was
                // absent. The trailing null fills the marker parameter.
                it.newInstance(
                    uid ?: throw Util.missingProperty("uid", "uid", reader),
                    nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    profilePicture,
                    isVerified,
                    locale ?: throw Util.missingProperty("locale", "locale", reader),
                    isReviewerAccount ?: throw Util.missingProperty("isReviewerAccount", 
                        "isReviewerAccount", reader),
                    isSubscriptionUiVisible ?: throw Util.missingProperty("isSubscriptionUiVisible", 
                        "showSubscriptionMenu", reader),
                    hasSubscriptionTier ?: throw Util.missingProperty("hasSubscriptionTier", 
                        "hasSubscriptionTier", reader),
                    mask0,
                    null
                )
            } ?: run {
                // This parameter list must match the Kotlin default-arguments constructor: the
                // eight properties, an Int mask, then the marker type. The three required flags
                // are primitive here, while isVerified is boxed.
                val constructor = AuthUserResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ImagePayload::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                constructor.newInstance(
                    uid ?: throw Util.missingProperty("uid", "uid", reader),
                    nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    profilePicture,
                    isVerified,
                    locale ?: throw Util.missingProperty("locale", "locale", reader),
                    isReviewerAccount ?: throw Util.missingProperty("isReviewerAccount", 
                        "isReviewerAccount", reader),
                    isSubscriptionUiVisible ?: throw Util.missingProperty("isSubscriptionUiVisible", 
                        "showSubscriptionMenu", reader),
                    hasSubscriptionTier ?: throw Util.missingProperty("hasSubscriptionTier", 
                        "hasSubscriptionTier", reader),
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthUserResponse?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; wrapping this adapter
            // with nullSafe() handles null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, using the wire names such as verified and
        // showSubscriptionMenu rather than the property names.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("profilePicture")
        nullableImagePayloadAdapter.toJson(writer, value_.profilePicture)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.isVerified)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("isReviewerAccount")
        booleanAdapter.toJson(writer, value_.isReviewerAccount)
        writer.name("showSubscriptionMenu")
        booleanAdapter.toJson(writer, value_.isSubscriptionUiVisible)
        writer.name("hasSubscriptionTier")
        booleanAdapter.toJson(writer, value_.hasSubscriptionTier)
        writer.endObject()
    }
}

// Stand-in for the Facebook SDK's gaming dialog actions (com.facebook.gamingservices): the actions served by fb.gg.
package sdkutil

enum class GamingDialog(val value: String) {
    CONTEXT_CHOOSE("context_choose"),
    JOIN_TOURNAMENT("join_tournament"),
}

/*
 * Empty class with no members; an instance carries only its type.
 */
package cn.com.elrotor.mobile.common.rxbusevent

class WitnessLikePlayEvent
